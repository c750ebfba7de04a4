/*
 * Turns a click on the about screen into an outgoing intent chosen by the action code fixed at
 * construction, so one listener class serves several buttons. Each branch returns right after
 * starting its activity or showing a toast.
 */
package ui.about;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.calraren.htmleditor.R;
import com.calraren.htmleditor.settings.about.AboutAppActivity;

public final class AboutAppClickListener implements View.OnClickListener {

    // 0 = store page, 1 = contact e-mail, anything else = compatible apps link
    public final int action;
    public final AboutAppActivity activity;

    public AboutAppClickListener(AboutAppActivity aboutAppActivity, int i) {
        this.action = i;
        this.activity = aboutAppActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                AboutAppActivity aboutAppActivity = this.activity;
                // The package name is appended straight onto the resource string with no
                // separator, so that string must end where the id can follow.
                String string = aboutAppActivity.getResources().getString(R.string.play_store_url) + "com.example.htmleditor";
                aboutAppActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string)));
                return;
            case 1:
                Context context = this.activity;
                String[] strArr = {"contact@example.com"};
                String[] strArr2 = {""};
                // Builds a SEND intent with a fixed recipient, an empty CC entry, a subject and a
                // body, then offers it through a chooser titled "Send mail...".
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setData(Uri.parse("mailto:"));
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.EMAIL", strArr);
                intent.putExtra("android.intent.extra.CC", strArr2);
                intent.putExtra("android.intent.extra.SUBJECT", "Regarding, ---");
                intent.putExtra("android.intent.extra.TEXT", "Hello, Example Team, ---");
                try {
                    context.startActivity(Intent.createChooser(intent, "Send mail..."));
                    return;
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Any code other than 0 or 1, including negative values, opens the compatible-apps URL
            // from resources.
            default:
                AboutAppActivity aboutAppActivity2 = this.activity;
                String string2 = aboutAppActivity2.getResources().getString(R.string.compatible_apps_url);
                aboutAppActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(string2)));
                return;
        }
    }

}
