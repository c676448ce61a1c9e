/*
 * Plain holder for one dated change of win, same and lost values, filled by TeamRecord.parse.
 */
package com.sylevo.caibo.match;

public final class ChangeItem {
    public String changeDate;
    public String lost;
    public String same;
    public String win;
}
