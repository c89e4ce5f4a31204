#!/bin/bash
# Builds the stand-in native consumer library into the folder given as $1.
set -e
mkdir -p "$1"
