/*
 * Keeps fixed int arrays of attribute ids, one per kind of preference setting, as public static
 * constants of an abstract class. Each array lists its values in ascending order. Several arrays
 * share values: the dialog and list arrays overlap, and the edit-text array contains every entry
 * of preferenceAttrs.
 */
package app.attrs;

/** Attribute id arrays for styled preference attributes. */
public abstract class StyleableAttrs {

  /**
   * All six values also appear in editTextPreferenceAttrs and in preferenceAttrsCompat.
   */
  public static final int[] preferenceAttrs = {
    16843247, 16843248, 16843249, 2130968981, 2130969694, 2130969695
  };

  public static final int[] preferenceThemeAttrs = {
    16843250,
    16843251,
    16843252,
    16843253,
    16843254,
    16843255,
    2130968974,
    2130968975,
    2130968976,
    2130968980,
    2130969479,
    2130969533
  };

  public static final int[] checkBoxPreferenceAttrs = {2130969888};

  /**
   * The first four values match dialogPreferenceAttrs, and the last one equals the single value of
   * checkBoxPreferenceAttrs.
   */
  public static final int[] listPreferenceAttrs = {16842930, 16843256, 2130969036, 2130969037, 2130969888};

  public static final int[] dialogPreferenceAttrs = {16842930, 16843256, 2130969036, 2130969037};

  public static final int[] preferenceFragmentAttrs = {
    16842754,
    16842765,
    16842766,
    16842994,
    16843233,
    16843238,
    16843240,
    16843241,
    16843242,
    16843243,
    16843244,
    16843245,
    16843246,
    16843491,
    16844124,
    16844129,
    2130968627,
    2130968629,
    2130968968,
    2130968971,
    2130969022,
    2130969024,
    2130969134,
    2130969173,
    2130969178,
    2130969207,
    2130969238,
    2130969249,
    2130969493,
    2130969521,
    2130969593,
    2130969611,
    2130969632,
    2130969693,
    2130969831,
    2130969906
  };

  public static final int[] seekBarPreferenceAttrs = {16843239, 2130969201, 2130969494};

  public static final int[] preferenceHeaderAttrs = {16843039, 16843040, 2130969403, 2130969408};

  public static final int[] multiSelectListPreferenceAttrs = {16842994, 16843062, 2130968622, 2130969414, 2130969590, 2130969620, 2130969884};

  public static final int[] editTextPreferenceAttrs = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968981, 2130969694, 2130969695, 2130969702, 2130969703};

  /**
   * Holds the same ten values in the same order as editTextPreferenceAttrs. The two are separate
   * array objects, so a write to one leaves the other unchanged.
   */
  public static final int[] preferenceAttrsCompat = {16843247, 16843248, 16843249, 16843627, 16843628, 2130968981, 2130969694, 2130969695, 2130969702, 2130969703};
}
