/*
 * Declares an empty class with no fields or methods.
 */
package edu.ucsd.ncmir.openccdb.util;

public class OtherUtils 
{
}
