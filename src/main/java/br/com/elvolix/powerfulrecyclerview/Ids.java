/*
 * Integer view identifiers, fixed at compile time, used to look up or tag views, including the
 * empty, error and loading stubs and the views they inflate into.
 */
package br.com.elvolix.powerfulrecyclerview;

public final class Ids {
  public static final int DEFAULT = 0x7f0a000e;
  public static final int LARGE = 0x7f0a0020;
  public static final int item_touch_helper_previous_elevation = 0x7f0a0450;
  public static final int stub_view_empty = 0x7f0a0791;
  public static final int stub_view_error = 0x7f0a0792;
  public static final int stub_view_loading = 0x7f0a0793;
  public static final int view_empty = 0x7f0a08a1;
  public static final int view_error = 0x7f0a08a2;
  public static final int view_loading = 0x7f0a08a4;
}
