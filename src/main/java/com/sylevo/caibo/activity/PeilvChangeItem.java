/*
 * Data for one odds-change row: name, peilv HTML text and time, kept in package fields.
 */
package com.sylevo.caibo.activity;

final class PeilvChangeItem
{
    final BaseActivity change;

    PeilvChangeItem(BaseActivity peilvchange)
    {
        super();
        change = peilvchange;
    }

    String name;
    String peilv;
    String time;
}
