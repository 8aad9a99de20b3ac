/*
 * Holds the fixed integer identifier of one layout resource.
 */
package br.com.elvolix.powerfulrecyclerview;

public final class Layouts {
  public static final int template_layout = 0x7f0d01ce;
}
