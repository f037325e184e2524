/*
 * Holds three constant int arrays of six, one and two entries; as an abstract class it cannot be
 * instantiated.
 */
package app.di;

public abstract class StyleableIds {
  public static final int[] themeAttrs = new int[]{2130969203, 2130969204, 2130969205, 2130969206, 2130969508, 2130969611};
  public static final int[] colorAttrs = new int[]{2130968653};
  public static final int[] shapeAttrs = new int[]{2130969347, 2130969348};
}
