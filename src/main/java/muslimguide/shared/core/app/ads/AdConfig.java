package muslimguide.shared.core.app.ads;

import android.content.SharedPreferences;

/**
 * Ad settings; MainActivity reads the banner unit from the default preferences
 * ("ad_config_banner").
 */
public class AdConfig {
    public static AdConfig instance;
    public static SharedPreferences prefs;
}
