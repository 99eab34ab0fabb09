/*
 * Abstract base whose subclasses implement fillWithInfo, receiving a Period.
 */
package com.lannebex.aeris.model;

public abstract class AbstractPeriod {
    public abstract void fillWithInfo(Period period);
}
