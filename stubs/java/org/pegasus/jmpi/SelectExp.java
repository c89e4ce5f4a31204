// Stand-in for the JMPI SelectExp, written from its callers: the query of a subscription filter.
package org.pegasus.jmpi;

public class SelectExp {
    private final String query;

    public SelectExp(String query) {
        this.query = query;
    }

    public String toString() {
        return query;
    }
}
