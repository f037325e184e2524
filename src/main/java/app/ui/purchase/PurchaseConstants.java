/*
 * Holds one shared MixedDiffCallback, created once with argument 4.
 */
package app.ui.purchase;

import app.ui.list.MixedDiffCallback;

public abstract class PurchaseConstants {

  public static final MixedDiffCallback ITEM_COMPARATOR = new MixedDiffCallback(4);
}
