#!/bin/bash
# Sets this machine up as the console would be for the stand-in of its command line
# (stubs/hmc/hmccli): the accounts the code runs commands as, the live data in /var/lib/hsc-stub,
# the command names on the PATH and the files the code names by absolute path (among them the
# managing partition's command line /usr/ios/cli/ioscli).
# Run as root; safe to run again. --reset lays the sample data anew over the live data.
set -euo pipefail

here=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
cli=$here/hmc/hmccli
sample=$here/hmc/data
live=/var/lib/hsc-stub
commands="lssyscfg lssysconn lshwres lsrefcode lssvcevents chsysstate chsyscfg lsivm mkpassthrucmd"

if [ ! -x /usr/bin/python3 ]; then
    apt-get update -q && apt-get install -y -q python3
fi

# the accounts; the group hsc may change the live data
getent group hsc >/dev/null || groupadd hsc
for user in padmin hscroot; do
    if ! id "$user" >/dev/null 2>&1; then
        useradd -m -s /bin/bash -G hsc "$user"
    else
        usermod -a -G hsc "$user"
    fi
done

# the live data: copied once, or anew with --reset
if [ "${1:-}" = "--reset" ] || [ ! -d "$live" ]; then
    rm -rf "$live"
    cp -r "$sample" "$live"
fi
chgrp -R hsc "$live"
chmod 2775 "$live"
find "$live" -type f -exec chmod 664 {} +

# the accounts must reach the program through this checkout; where they cannot (a checkout
# under a private home), they get a copy
if ! su padmin -s /bin/sh -c "test -r '$cli'"; then
    install -D -m 755 "$cli" /opt/hsc/lib/hmccli
    cli=/opt/hsc/lib/hmccli
fi

mkdir -p /usr/local/bin /opt/hsc/bin /opt/hsc/data /usr/ios/cli
for c in $commands; do
    ln -sfn "$cli" "/usr/local/bin/$c"
done
ln -sfn "$cli" /opt/hsc/bin/mkpassthrucmd
ln -sfn "$cli" /usr/ios/cli/ioscli
ln -sfn "$sample/hmcvpd.properties" /opt/hsc/data/hmcvpd.properties

# check: a command run the way the callers run it
su - padmin -c 'lssyscfg -r sys -F name,state'
