/*
 * Declares an empty package-private class with no members.
 */
package com.norviren.AIgeo;

class RadioButton {

}
