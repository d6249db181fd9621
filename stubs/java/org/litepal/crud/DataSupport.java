// Stand-in for org.litepal.crud.DataSupport (LitePal, not served): the superclass of the app's stored beans; the
// app never stores or queries through it, so it adds nothing.
package org.litepal.crud;

/**
 * Empty here, unlike LitePal's, which has save() and queries.
 */
public abstract class DataSupport {
}
