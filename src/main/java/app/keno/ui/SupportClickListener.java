/*
 * Performs the action of one support-screen button, chosen by the code that GameMenuFragment
 * assigns. Code 0 opens an email chooser, codes 1 and 2 open fixed web addresses, and codes 3, 4
 * and any higher code first try a link from a string resource. If no app can handle that link,
 * they fall back to a second resource link through openLink. Every startActivity call catches
 * ActivityNotFoundException, so a missing handler leads to a toast or to the fallback link.
 */
package app.keno.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class SupportClickListener implements View.OnClickListener {

    public final int action;
    public final GameMenuFragment fragment;

    public SupportClickListener(GameMenuFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GameMenuFragment f = fragment;
        switch (action) {
            case 0:
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"sampledev@mail.example"});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, f.getResources().getString(R.string.app_name));
                emailIntent.putExtra(Intent.EXTRA_TEXT, f.getResources().getString(R.string.emailtext));
                try {
                    // createChooser lets the user pick an email app each time, and its title comes
                    // from a string resource.
                    f.startActivity(Intent.createChooser(emailIntent, f.getResources().getString(R.string.sendemail)));
                    return;
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(f.getActivity(), f.getResources().getString(R.string.emailerror), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 1:
                openLink("http://sampledev.example");
                return;
            case 2:
                openLink("https://twitter.com/intent/follow?screen_name=sampledev");
                return;
            case 3:
                // The first link is tried directly; if nothing can open it, the second resource
                // link goes through openLink, which shows a toast if that fails too.
                try {
                    f.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(f.getResources().getString(R.string.androidsuite))));
                    return;
                } catch (ActivityNotFoundException ex) {
                    openLink(f.getResources().getString(R.string.androidsuite2));
                    return;
                }
            case 4:
                try {
                    f.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(f.getResources().getString(R.string.rscagmsuite))));
                    return;
                } catch (ActivityNotFoundException ex) {
                    openLink(f.getResources().getString(R.string.rscagmsuite2));
                    return;
                }
            default:
                // Default covers code 5 and any other code not listed, using the same
                // primary-then-fallback pattern.
                try {
                    f.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(f.getResources().getString(R.string.whatuk))));
                    return;
                } catch (ActivityNotFoundException ex) {
                    openLink(f.getResources().getString(R.string.whatuk2));
                }
        }
    }

    /** Opens a web link, or shows a short toast instead of crashing when no app can open it. */
    private void openLink(String uri) {
        try {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.linkerror), Toast.LENGTH_SHORT).show();
        }
    }
}
