/*
 * Holds the single API key named app_set_id, also listed in ALL_KEYS.
 */
package app.idinfo;

import api.ApiKey;

public
abstract class AppSetIdConstants {

  public static final ApiKey APP_SET_ID = new ApiKey("app_set_id");
  public static final ApiKey[] ALL_KEYS = {APP_SET_ID};
}
