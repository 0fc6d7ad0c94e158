/*
 * Final class with no members; the editor activity keeps one instance of it in a field.
 */
package com.jalrevik.RemoveBg_Pro.photoeditorpro.activities;

public final class EmptyHolder {
}
