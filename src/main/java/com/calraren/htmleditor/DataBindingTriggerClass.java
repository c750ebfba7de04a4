package com.calraren.htmleditor;

/**
 * This Dummy class will work as a trigger for Android Data Binding to generate binding classes.
 */
public class DataBindingTriggerClass
{

}
