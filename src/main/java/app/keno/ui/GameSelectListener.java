/*
 * Keeps two fragment fields that other classes rely on: headerText feeds the help dialog in
 * GameClickListener, and footerText is the line that its save action stores. For that reason every
 * known game branch sets both. The draw ranges here mirror those in GameClickListener's redraw
 * action, so a change to one game's rules has to be made in both places.
 */
package app.keno.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Runs whenever a game is chosen: saves the choice for the next start, resets the number views,
 * then sets up layout, header text and a first draw for that game.
 */
public final class GameSelectListener implements AdapterView.OnItemSelectedListener {

    /**
     * Spot-count adapter that is attached to the spot spinner again whenever Keno is chosen.
     */
    public final KenoFragment fragment;
    public final ArrayAdapter<?> adapter;

    public GameSelectListener(KenoFragment fragment, ArrayAdapter<?> adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        KenoFragment f = fragment;
        // The spin animation starts before the guard, so it plays even when the game setup is
        // skipped.
        f.spinButton.startAnimation(f.spinAnimation);

        // A failed save is only logged; setup of the chosen game continues.
        try {
            KenoFragment.saveGameSelection(f);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The spinner has no child view until it has been laid out, so a selection event before
        // layout does nothing beyond saving the choice.
        if (f.gameSpinner != null && f.gameSpinner.getChildAt(0) != null) {
            String title = f.gameSpinner.getSelectedItem().toString();
            // Parsed for every game but used only by Keno, so the spot spinner needs a numeric
            // item even while it is hidden.
            final int spotCount = Integer.parseInt(
                    f.spotSpinner.getSelectedItem().toString());
            ArrayList<Integer> firstRange = null;
            ArrayList<Integer> secondRange = null;
            // Clearing first stops numbers from the previous game staying in views that the new
            // game does not redraw.
            f.clearNumberViews();

            inner:
            {
                switch (title) {
                    case "2by2":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_w);
                        // 2by2 uses four views in one row, and only views 1 and 2 get the red
                        // bubble here, which marks off the first group of two.
                        f.numberView1.setBackgroundResource(R.drawable.circle_red_gradient);
                        f.numberView1.setTextColor(Color.WHITE);
                        f.numberView2.setBackgroundResource(R.drawable.circle_red_gradient);
                        f.numberView2.setTextColor(Color.WHITE);
                        f.spotSpinner.setVisibility(View.INVISIBLE);
                        f.setRowWidth(f.topRow, 4);
                        f.showNumbers(new TextView[]{f.numberView1, f.numberView2, f.numberView3, f.numberView4});
                        // drawNumbers is given the top of the range and the count, matching this
                        // text, for example (26, 2) for two numbers from 1 to 26.
                        f.headerText =
                                "2 numbers from 1 to 26" + '\n' + "2 numbers from 1 to 26";
                        firstRange = KenoFragment.drawNumbers(26, 2);
                        secondRange = KenoFragment.drawNumbers(26, 2);
                        KenoFragment.showTwoByTwoNumbers(f, firstRange, secondRange);
                        f.footerText = f.formatTwoGroups(
                                new TextView[]{f.numberView1, f.numberView2},
                                new TextView[]{f.numberView3, f.numberView4});
                        break;
                    case "Cowboy Draw":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_magenta);
                        f.spotSpinner.setVisibility(View.INVISIBLE);
                        f.setRowWidth(f.topRow, 5);
                        f.showNumbers(new TextView[]{f.numberView1, f.numberView2, f.numberView3, f.numberView4, f.numberView5});
                        // The char '5' joined to the String " " becomes text, so the header reads
                        // "5", the label, the unit, " 1 ", the suffix, then " 45".
                        f.headerText =
                                '5' + " " + f.lineLabelB + ' ' + f.unitName + " 1 " + f.unitSuffix + " 45";
                        firstRange = KenoFragment.drawNumbers(45, 5);
                        KenoFragment.showFiveNumbers(f, firstRange);
                        f.footerText = f.formatNumbers(
                                new TextView[]{f.numberView1, f.numberView2, f.numberView3,
                                        f.numberView4, f.numberView5});
                        break;
                    case "Lucky for Life":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_turquoise);
                        // Games with main and bonus numbers restyle only the sixth view as the
                        // bonus ball and restore the standard layout with resetLayout. The bonus
                        // colour differs by game: green, red, or yellow.
                        f.numberView6.setBackgroundResource(R.drawable.circle_green_gradient);
                        f.numberView6.setTextColor(Color.WHITE);
                        KenoFragment.resetLayout(f);
                        f.headerText = KenoFragment.describeMainAndBonus(f, 48, 18);
                        firstRange = KenoFragment.drawNumbers(48, 5);
                        secondRange = KenoFragment.drawNumbers(18, 1);
                        KenoFragment.showMainAndBonusNumbers(f, firstRange, secondRange);
                        f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                        break;
                    case "Keno":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_red);
                        // Only Keno uses the spot spinner: the adapter is set again, and the
                        // layout shows as many views as the current spot count.
                        f.spotSpinner.setAdapter(adapter);
                        KenoFragment.layoutNumbers(f, spotCount);
                        f.headerText = "1-10 " + f.lineLabelB + ' ' + f.unitName + " 1 " + f.unitSuffix + " 80";
                        KenoFragment.showKenoNumbers(f, spotCount);
                        f.footerText = KenoFragment.formatKenoNumbers(f, spotCount);
                        break;
                    case "Powerball":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_blue);
                        f.numberView6.setBackgroundResource(R.drawable.circle_red_gradient);
                        f.numberView6.setTextColor(Color.WHITE);
                        KenoFragment.resetLayout(f);
                        f.headerText = KenoFragment.describeMainAndBonus(f, 69, 26);
                        firstRange = KenoFragment.drawNumbers(69, 5);
                        secondRange = KenoFragment.drawNumbers(26, 1);
                        KenoFragment.showMainAndBonusNumbers(f, firstRange, secondRange);
                        f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                        break;
                    case "Mega Millions":
                        KenoFragment.setGameImage(f, R.drawable.winning_numbers_orange);
                        f.numberView6.setBackgroundResource(R.drawable.circle_yellow_gradient);
                        f.numberView6.setTextColor(Color.WHITE);
                        KenoFragment.resetLayout(f);
                        f.headerText = KenoFragment.describeMainAndBonus(f, 70, 25);
                        firstRange = KenoFragment.drawNumbers(70, 5);
                        secondRange = KenoFragment.drawNumbers(25, 1);
                        KenoFragment.showMainAndBonusNumbers(f, firstRange, secondRange);
                        f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                        break;
                    default:
                        // An unrecognised game name leaves the views cleared, with headerText and
                        // footerText still holding the previous game's values.
                        break inner;
                }
            }

        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
