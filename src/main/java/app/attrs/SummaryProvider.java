package app.attrs;

import androidx.preference.Preference;

/** Callback for creating summary text for a preference. */
public interface SummaryProvider {

  /**
   * Returns the summary text to show for the given preference.
   *
   * @param preference The current preference
   * @return The summary text to show for the preference
   */
  CharSequence provideSummary(Preference preference);
}
