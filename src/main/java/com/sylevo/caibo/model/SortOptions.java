/*
 * Holds the texts for a sort choice and three ChoiceItem options labelled "3", "2" and "1". Each
 * new instance creates its own unselected options.
 */
package com.sylevo.caibo.model;

/**
 * About the sort options.<BR>
 * 
 */
public final class SortOptions {

    public String     tag;

    public String     title;
    public String     subtitle;
    public String     hint;

    public String     labelH;
    public String     labelI;
    public String     labelJ;

    public ChoiceItem optionThree = new ChoiceItem("3");
    public ChoiceItem optionTwo   = new ChoiceItem("2");
    public ChoiceItem optionOne   = new ChoiceItem("1");

    public SortOptions() {

    }

}
