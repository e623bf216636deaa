/*
 * Declares an empty abstract type with no fields, constructors or methods of its own.
 */
package com.google.android.gms.internal.mlkit_common;

public abstract class l1
{
}
