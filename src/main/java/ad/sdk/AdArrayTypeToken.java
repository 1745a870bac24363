package ad.sdk;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for an array of {@link AdListModel}.
 */
public final class AdArrayTypeToken extends TypeToken<AdListModel[]> {
}
