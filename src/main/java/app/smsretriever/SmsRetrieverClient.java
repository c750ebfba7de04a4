/*
 * A base client for the SMS Retriever API on Google Play services. A static initializer builds one
 * API descriptor named SmsRetriever.API from a ClientBuilder of kind 8 and a new client key. Both
 * constructors pass that descriptor to the superclass.
 */
package app.smsretriever;

import android.app.Activity;
import android.content.Context;

import app.smsapi.ClientBuilder;

import com.google.android.gms.common.api.e;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;

/**
 * A client for interacting with the SMS Retriever API.
 */
public abstract class SmsRetrieverClient extends l_2 {
  private static final i API;

  private static final com.google.android.gms.common.api.a_2 apiBuilder;

  private static final h clientKey;

  /**
   * @param activity The hosting activity.
   */
  public SmsRetrieverClient(Activity activity) {
    super(activity, activity, API, e.r, k_2.c);
  }

  /**
   * @param context the context.
   */
  public SmsRetrieverClient(Context context) {
    // Passes null where the activity constructor passes the activity a second time.
    super(context, null, API, e.r, k_2.c);
  }
  
  static {
    clientKey = new h();
    apiBuilder = new ClientBuilder(8);

    API = new i(
        "SmsRetriever.API",
        apiBuilder,
        clientKey);
  }
}
