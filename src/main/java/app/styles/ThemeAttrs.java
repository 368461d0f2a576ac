/*
 * Holds a fixed public array of thirteen integer attribute identifiers.
 */
package app.styles;

public abstract class ThemeAttrs {

  public static final  int [] attrs = {
    16843071,
    16843072,
    2130968719,
    2130968720,
    2130968721,
    2130968723,
    2130968724,
    2130968725,
    2130968839,
    2130968840,
    2130968842,
    2130968843,
    2130968845
  };

}
