/*
 * Keeps one m_2$a argument as a final m_2 field.
 */
package app.thread;

import b5.m_2;
import b5.m_2$a;

public final class ExecutorHolder {
    public final m_2 executor;

    public ExecutorHolder(m_2$a executor) {
        this.executor = executor;
    }
}
