/*
 * Handles taps on the main game screen, choosing the work by an action code fixed when the
 * listener is created: 0 fades the logo and opens the game spinner, 1–14 animate one number view,
 * 15 shows help, 16 redraws numbers for the selected game, 17 saves the current line, 18 and 19
 * open the game spinner, and any other code shows an info message. All work goes through the
 * KenoFragment's views, text fields and static helpers. Saving also writes the shared AppConstants
 * map and selected index, then drives WordListFragment through its static buttons, so that
 * fragment's buttons must already exist.
 */
package app.keno.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class GameClickListener implements View.OnClickListener {

    /**
     * Action code that picks the branch in onClick; a code with no case falls to the default info
     * message.
     */
    public final int action;
    public final KenoFragment fragment;

    public GameClickListener(KenoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        KenoFragment f = fragment;
        switch (action) {
            case 0:
                View logo = f.pictureView;
                // The fade comes from a resource, but the damped cosine interpolator with
                // frequency 80 makes its progress overshoot and settle instead of easing smoothly.
                Animation myFadeInAnimation = AnimationUtils.loadAnimation(f.getContext(), R.anim.myalpha);
                myFadeInAnimation.setInterpolator(new DampedCosineInterpolator(80d));
                logo.startAnimation(myFadeInAnimation);
                // The logo tap also opens the game list, the same as action 18.
                f.gameSpinner.performClick();
                break;
            case 1:
                // Codes 1 to 14 map one-to-one to numberView1 through numberView14, and each of
                // them only animates its own view.
                KenoFragment.animateView(f, f.numberView1);
                break;
            case 2:
                KenoFragment.animateView(f, f.numberView2);
                break;
            case 3:
                KenoFragment.animateView(f, f.numberView3);
                break;
            case 4:
                KenoFragment.animateView(f, f.numberView4);
                break;
            case 5:
                KenoFragment.animateView(f, f.numberView5);
                break;
            case 6:
                KenoFragment.animateView(f, f.numberView6);
                break;
            case 7:
                KenoFragment.animateView(f, f.numberView7);
                break;
            case 8:
                KenoFragment.animateView(f, f.numberView8);
                break;
            case 9:
                KenoFragment.animateView(f, f.numberView9);
                break;
            case 10:
                KenoFragment.animateView(f, f.numberView10);
                break;
            case 11:
                KenoFragment.animateView(f, f.numberView11);
                break;
            case 12:
                KenoFragment.animateView(f, f.numberView12);
                break;
            case 13:
                KenoFragment.animateView(f, f.numberView13);
                break;
            case 14:
                KenoFragment.animateView(f, f.numberView14);
                break;
            case 15:
                KenoFragment.animateButton(f, f.helpButton);
                // Help text is the selected game name in upper case, a blank line, then the
                // headerText that GameSelectListener built for that game; the US locale keeps the
                // upper-casing independent of the device language.
                f.showMessageDialog(
                        f.gameSpinner.getSelectedItem().toString().toUpperCase(AppConstants.usLocale)
                                + "\n\n" + f.headerText);
                break;
            case 16:
                // The ticker animation starts on every tap, even when the guard below skips the
                // draw.
                f.spinButton.startAnimation(f.tickerAnimation);
                // getChildAt(0) stays null until the spinner has laid out its selected view, so a
                // tap before then draws nothing.
                if (f.gameSpinner != null && f.gameSpinner.getChildAt(0) != null) {
                    String gameName = f.gameSpinner.getSelectedItem().toString();
                    // The spot count is parsed for every game but only the Keno branch uses it, so
                    // the spot spinner must hold a numeric item or parseInt throws.
                    final int spotCount = Integer.parseInt(f.spotSpinner.getSelectedItem().toString());
                    ArrayList<Integer> value3 = null;
                    ArrayList<Integer> value4 = null;

                    inner:
                    {
                        // Each branch redraws with the same ranges GameSelectListener uses, shows
                        // the numbers and rebuilds footerText, the line that action 17 saves; for
                        // example, Powerball draws five numbers with range 69 and one with range
                        // 26. An unknown game name breaks out of the labelled block and changes
                        // nothing.
                        switch (gameName) {
                            case "2by2":
                                value3 = KenoFragment.drawNumbers(26, 2);
                                value4 = KenoFragment.drawNumbers(26, 2);
                                KenoFragment.showTwoByTwoNumbers(f, value3, value4);
                                f.footerText = f.formatTwoGroups(
                                        new TextView[]{f.numberView1, f.numberView2},
                                        new TextView[]{f.numberView3, f.numberView4});
                                return;
                            case "Cowboy Draw":
                                value3 = KenoFragment.drawNumbers(45, 5);
                                KenoFragment.showFiveNumbers(f, value3);
                                f.footerText = f.formatNumbers(
                                        new TextView[]{f.numberView1, f.numberView2,
                                                f.numberView3, f.numberView4, f.numberView5});
                                return;
                            case "Lucky for Life":
                                value3 = KenoFragment.drawNumbers(48, 5);
                                value4 = KenoFragment.drawNumbers(18, 1);
                                KenoFragment.showMainAndBonusNumbers(f, value3, value4);
                                f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                                return;
                            case "Keno":
                                KenoFragment.showKenoNumbers(f, spotCount);
                                f.footerText = KenoFragment.formatKenoNumbers(f, spotCount);
                                return;
                            case "Powerball":
                                value3 = KenoFragment.drawNumbers(69, 5);
                                value4 = KenoFragment.drawNumbers(26, 1);
                                KenoFragment.showMainAndBonusNumbers(f, value3, value4);
                                f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                                return;
                            case "Mega Millions":
                                value3 = KenoFragment.drawNumbers(70, 5);
                                value4 = KenoFragment.drawNumbers(25, 1);
                                KenoFragment.showMainAndBonusNumbers(f, value3, value4);
                                f.footerText = KenoFragment.formatMainAndBonusNumbers(f);
                                return;
                            default:
                                break inner;
                        }
                    }

                }
                break;
            case 17:
                KenoFragment.animateButton(f, f.clearButton);

                // An empty first number view means nothing has been drawn yet, so the error
                // message is shown and nothing is saved.
                if (!f.numberView1.getText().toString().isEmpty()) {
                    String indexGame = f.gameSpinner.getSelectedItem().toString();
                    Integer.parseInt(f.spotSpinner.getSelectedItem().toString());
                    // Each stored entry is the game name, a '>' and the footer text;
                    // ItemSelectDispatcher splits on '>' to regroup the entries by game.
                    String grid = indexGame + ">" + f.footerText;
                    String newDate;
                    String pickDate;
                    // Keys are long-form US dates, so every save on the same calendar day goes
                    // under one key.
                    DateFormat format = DateFormat.getDateInstance(DateFormat.LONG, AppConstants.usLocale);
                    Date dateObj = new Date();

                    // Parsing an empty string fails, so the current date is kept.
                    try {
                        dateObj = format.parse("");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    pickDate = format.format(dateObj);

                    // The duplicate check compares the whole entry string, so the same game with
                    // the same footer on the same day is refused with a message. A different game
                    // or a different set of numbers is appended instead.
                    if (AppConstants.historyByDate.containsKey(pickDate)) {
                        int existingIdx = AppConstants.historyByDate.get(pickDate).indexOf(grid);

                        if (existingIdx != -1) {
                            newDate =
                                    f.getResources().getString(R.string.message6) + '\''
                                            + indexGame + '\'' + f.getResources().getString(R.string.message7);
                            f.showMessageDialog(newDate);
                            return;
                        } else {
                            AppConstants.historyByDate.get(pickDate).add(grid);
                        }
                    } else {
                        // The first save of a day creates that day's list; LinkedHashMap keeps
                        // keys in insertion order, and the index lookup below depends on that
                        // order.
                        ArrayList<String> gridList = new ArrayList<String>();
                        gridList.add(grid);
                        AppConstants.historyByDate.put(pickDate, gridList);
                    }

                    try {
                        String detailMsg = f.getResources().getString(R.string.message2)
                                + "\n\n" + f.getResources().getString(R.string.message8)
                                + pickDate + '\n'
                                + f.getResources().getString(R.string.message4)
                                + indexGame
                                + '\n'
                                + f.getResources().getString(R.string.message0)
                                + f.footerText;

                        // Save first, then confirm and tell the list fragment to reload, then
                        // point the selected index at today's key so the list shows the new entry.
                        KenoFragment.saveNumberHistory(f);
                        Toast.makeText(f.getActivity(), detailMsg, Toast.LENGTH_SHORT).show();
                        WordListFragment.refreshButton.performClick();
                        // The index is found in a copy of the keys in insertion order; a newly
                        // added day is last, so it gets index 2 when two earlier dates exist.
                        List<String> dateBatch = new ArrayList<String>(AppConstants.historyByDate.keySet());
                        AppConstants.selectedDateIndex = dateBatch.indexOf(pickDate);
                        WordListFragment.resetButton.performClick();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        f.showMessageDialog("File Writing Error");
                    }

                } else {
                    f.showMessageDialog(f.getResources().getString(R.string.errormessage));
                }
                break;
            case 18:
                // Codes 18 and 19 both open the game spinner; 19 animates the share button first.
                f.gameSpinner.performClick();
                break;
            case 19:
                KenoFragment.animateButton(f, f.shareButton);
                f.gameSpinner.performClick();
                break;
            default:
                // Any code not listed above, in practice the info button, animates that button and
                // shows the fixed message.
                KenoFragment.animateButton(f, f.infoButton);
                f.showMessageDialog(f.getResources().getString(R.string.notree));
        }
    }
}
