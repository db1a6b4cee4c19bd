/*
 * Two ways to give up a connection: release it or abort it.
 */
package net.jalvovia.legacy;

public interface ConnectionReleaseTrigger {
    void releaseConnection();

    void abortConnection();
}
