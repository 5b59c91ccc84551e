/*
 * Builds the support screen. It inflates the layout, starts the mobile ads SDK and loads one
 * banner request, then wires each of the six buttons to its own SupportClickListener. The codes
 * 0–5 passed to the listeners select what each button opens, so the button order here and the
 * cases in SupportClickListener must stay in step. The buttons are kept in public fields after
 * onCreateView; nothing else in this class reads them.
 */
package app.keno.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GameMenuFragment extends Fragment {

    public Button linkButton1;
    public Button linkButton2;
    public Button linkButton3;
    public Button linkButton4;
    public Button linkButton5;
    public Button linkButton6;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.support, parent, false);

        // The ads SDK is initialised before the banner's loadAd, and the callback object is passed
        // so the SDK can report when setup finishes.
        MobileAds.initialize(getContext(), new AdInitCallback());

        AdView bannerAd = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        linkButton1 = rootView.findViewById(R.id.button1);
        linkButton2 = rootView.findViewById(R.id.button2);
        linkButton3 = rootView.findViewById(R.id.button3);
        linkButton4 = rootView.findViewById(R.id.button4);
        linkButton5 = rootView.findViewById(R.id.button5);
        linkButton6 = rootView.findViewById(R.id.button6);
        TextView descriptionText = rootView.findViewById(R.id.textView3);

        // Each code here must match a case in SupportClickListener; button6 gets 5, which that
        // listener handles in its default branch.
        linkButton1.setOnClickListener(new SupportClickListener(this, 0));
        linkButton2.setOnClickListener(new SupportClickListener(this, 1));
        linkButton3.setOnClickListener(new SupportClickListener(this, 2));
        linkButton4.setOnClickListener(new SupportClickListener(this, 3));
        linkButton5.setOnClickListener(new SupportClickListener(this, 4));
        linkButton6.setOnClickListener(new SupportClickListener(this, 5));
        // A scrolling movement method lets the description text scroll inside its fixed-size view
        // without a surrounding ScrollView.
        descriptionText.setMovementMethod(new ScrollingMovementMethod());
        return rootView;
    }
}
