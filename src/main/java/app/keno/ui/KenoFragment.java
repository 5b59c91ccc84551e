/*
 * Android fragment for a screen that shows randomly drawn numbers in up to fourteen cells split
 * over two rows. The screen also has a game chooser, a spot-count chooser, action buttons, an
 * image and an ad banner. onCreateView binds every view, builds the spinner lists and twelve
 * preloaded cell animations, and restores the last game position and a keyed history map from two
 * files in the app's files directory, then hands user input to listener objects built with this
 * fragment and an integer code. The static helpers take the fragment as an argument and read its
 * public fields, so they depend on onCreateView having run first. For a given spot count,
 * layoutNumbers sizes the rows and reveals cells, showKenoNumbers fills those cells with sorted
 * draws from 1 to 80, and formatKenoNumbers reads them back as padded text. The two save methods
 * write the selection and the history in exactly the formats the loader in onCreateView parses.
 */
package app.keno.ui;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class KenoFragment extends Fragment {
    /**
     * All fourteen cells in number order, built in onCreateView after each single-cell field is
     * bound; clearNumberViews and showNumbers walk this array, so a cell left out of it would
     * never be reset or hidden.
     */
    public TextView[] numberViews;
    /**
     * The layout methods below treat cells 1 to 7 as the top row and 8 to 14 as the bottom row;
     * for example 6 spots use cells 1–3 and 8–10, matching the widths of 3 and 3 that
     * layoutNumbers gives the two rows.
     */
    public TextView numberView1;
    public TextView numberView2;
    public TextView numberView3;
    public TextView numberView4;
    public TextView numberView5;
    public TextView numberView6;
    public TextView numberView7;
    public TextView numberView8;
    public TextView numberView9;
    public TextView numberView10;
    public TextView numberView11;
    public TextView numberView12;
    public TextView numberView13;
    public TextView numberView14;
    public LinearLayout topRow;
    public LinearLayout bottomRow;
    public ImageButton spinButton;
    public ImageButton clearButton;
    public ImageButton quickPickButton;
    public ImageButton shareButton;
    public ImageButton infoButton;
    public ImageButton helpButton;
    public ImageView pictureView;
    public Spinner gameSpinner;
    public Spinner spotSpinner;
    /**
     * Built once in onCreateView with the same grow resource and interpolator that animateView,
     * animateButton and setGameImage build fresh on each call.
     */
    public Animation tickerAnimation;
    public Animation spinAnimation;
    /**
     * Spinner items in display order; the item's position is what saveGameSelection writes and
     * onCreateView restores, so reordering or inserting entries changes which game an existing
     * saved file selects.
     */
    public ArrayList gameNames;
    public Animation[] cellAnimations;
    /**
     * Spot-count choices as text, created in onCreateView with Arrays.asList, so each list is
     * fixed in size and add or remove throws UnsupportedOperationException.
     */
    public List spots1to5;
    public List spots1to6;
    public List spots1to10;
    public List spots1to12;
    public List spots1to14;
    public List spots2to4;
    public List spots2to10;
    public List spots3to8;
    public List kenoGameNames;
    /**
     * Shared by the load path and both save paths; each one reassigns it before use, so its value
     * only reflects whichever storage file was touched last.
     */
    public File dataFile;
    /**
     * Filled from string resources in onCreateView; describeMainAndBonus concatenates them, so a
     * call made before onCreateView puts the text "null" in their places.
     */
    public String lineLabelA;
    public String lineLabelB;
    public String unitName;
    public String unitSuffix;
    public String headerText;
    public String footerText;
    /**
     * Right-aligns each cell's text in a field at least four characters wide, so "7" becomes "
     * 7" and "12" becomes "  12"; longer text is kept whole, not cut.
     */
    public final String cellFormat = "%4s";

    /**
     * Gives the row 50 density-independent pixels per column, converted with densityDpi / 160 and
     * rounded; pixelsPerCell holds the total for all columns, e.g. densityDpi 480 and 4 columns
     * give 3.0 × 200 = 600 px.
     */
    public final void setRowWidth(LinearLayout linearLayout, int columns) {
        // The row must already have layout params, as it does once inflated inside a parent; the
        // width is changed on that object and set back so the view lays itself out again.
        ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
        float pixelsPerCell = (getContext().getResources().getDisplayMetrics().densityDpi / 160.0F) * (columns * 50);
        params.width = Math.round(pixelsPerCell);
        linearLayout.setLayoutParams(params);
    }

    /**
     * Builds two lines from the labels loaded in onCreateView, with b2Amount ending the first line
     * and b3Amount the second: amounts 2 and 3 give "5 " + lineLabelB + " " + unitName + " 1 " +
     * unitSuffix + " 2", a newline, then the same pattern starting with "1 " + lineLabelA and
     * ending in " 3".
     */
    public static String describeMainAndBonus(KenoFragment fragment, int b2Amount, int b3Amount) {
        return "5 " + fragment.lineLabelB + " " + fragment.unitName + " 1 " + fragment.unitSuffix + " " + b2Amount
                + "\n1 " + fragment.lineLabelA + " " + fragment.unitName + " 1 " + fragment.unitSuffix + " " + b3Amount;
    }

    /**
     * Resets each cell to the default shape background, black text and no text without changing
     * visibility; layoutNumbers runs this before revealing cells so numbers from an earlier draw
     * do not remain in reused cells.
     */
    public final void clearNumberViews() {
        for (TextView view : numberViews) {
            view.setBackgroundResource(R.drawable.shape_number);
            view.setTextColor(Color.BLACK);
            view.setText("");
        }
    }

    /**
     * Concatenates each primary cell padded by cellFormat, then the marker "  +", then each
     * secondary cell padded the same way: cells "5" and "19" followed by "8" give "   5  19  +
     * 8". Empty cells still add four spaces, so blank slots keep their width.
     */
    public final String formatTwoGroups(TextView[] primary, TextView[] secondary) {
        String result = "";
        for (TextView view : primary) {
            result += String.format(cellFormat, view.getText());
        }
        result += "  +";
        for (TextView view : secondary) {
            result += String.format(cellFormat, view.getText());
        }
        return result;
    }

    /**
     * Same padding as formatTwoGroups without the marker; an empty array gives an empty string.
     */
    public final String formatNumbers(TextView[] views) {
        String result = "";
        for (TextView view : views) {
            result += String.format(cellFormat, view.getText());
        }
        return result;
    }

    /**
     * The cell choice per spot count matches layoutNumbers and showKenoNumbers, so the text follows
     * the on-screen order: top row first, then bottom row. Counts outside 1 to 14 give an empty
     * string.
     */
    public static String formatKenoNumbers(KenoFragment fragment, int spots) {
        // Each branch lists the same cells that layoutNumbers reveals and showKenoNumbers fills
        // for that count, so a change to one branch needs the matching change in the other two
        // methods.
        if (spots == 1) return fragment.formatNumbers(new TextView[]{fragment.numberView1});
        if (spots == 2) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2});
        if (spots == 3) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3});
        if (spots == 4) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4});
        if (spots == 5) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5});
        // From six spots on, the cells split between a top run starting at numberView1 and a
        // bottom run starting at numberView8, with the top taking the extra cell on odd counts: 7
        // spots use 1–4 and 8–10.
        if (spots == 6) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        if (spots == 7) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        if (spots == 8) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        if (spots == 9) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        if (spots == 10) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        if (spots == 11) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        if (spots == 12) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        if (spots == 13) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        if (spots == 14) return fragment.formatNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13, fragment.numberView14});
        return "";
    }

    /**
     * First hides all fourteen cells and stops their animations, then reveals only the given
     * cells, each with one of the preloaded animations picked at random. A cell passed twice is
     * simply shown and animated again.
     */
    public final void showNumbers(TextView[] views) {
        for (TextView textView : numberViews) {
            textView.setVisibility(View.INVISIBLE);
            textView.clearAnimation();
        }
        for (TextView textView : views) {
            textView.setVisibility(View.VISIBLE);
            // The bound 12 must match the length of cellAnimations built in onCreateView; a shorter array
            // would throw here.
            textView.startAnimation(cellAnimations[new Random().nextInt(12)]);
        }
    }

    /**
     * Replays a random preloaded animation on each given cell without changing visibility, so the
     * cells must already be visible, as showNumbers leaves them, for the effect to show.
     */
    public final void animateNumbers(TextView[] views) {
        for (TextView textView : views) {
            // Same bound as in showNumbers; it is tied to the twelve animations loaded in onCreateView.
            textView.startAnimation(cellAnimations[new Random().nextInt(12)]);
        }
    }

    /**
     * Shows the spot chooser, blanks every cell, then sizes the rows and reveals the cells for the
     * count. Up to five spots only the top row is resized; the bottom row keeps its last width,
     * but showNumbers hides its cells. From six on, the top row gets the larger half, so 9 spots
     * give 5 on top and 4 below. A count outside 1 to 14 only blanks the cells and leaves
     * visibility and widths as they were.
     */
    public static void layoutNumbers(KenoFragment fragment, int spots) {
        fragment.spotSpinner.setVisibility(View.VISIBLE);
        fragment.clearNumberViews();
        if (spots == 1) {
            fragment.setRowWidth(fragment.topRow, 1);
            fragment.showNumbers(new TextView[]{fragment.numberView1});
        } else if (spots == 2) {
            fragment.setRowWidth(fragment.topRow, 2);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2});
        } else if (spots == 3) {
            fragment.setRowWidth(fragment.topRow, 3);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3});
        } else if (spots == 4) {
            fragment.setRowWidth(fragment.topRow, 4);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4});
        } else if (spots == 5) {
            fragment.setRowWidth(fragment.topRow, 5);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5});
        } else if (spots == 6) {
            fragment.setRowWidth(fragment.topRow, 3);
            fragment.setRowWidth(fragment.bottomRow, 3);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        } else if (spots == 7) {
            fragment.setRowWidth(fragment.topRow, 4);
            fragment.setRowWidth(fragment.bottomRow, 3);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        } else if (spots == 8) {
            fragment.setRowWidth(fragment.topRow, 4);
            fragment.setRowWidth(fragment.bottomRow, 4);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView9, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        } else if (spots == 9) {
            fragment.setRowWidth(fragment.topRow, 5);
            fragment.setRowWidth(fragment.bottomRow, 4);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        } else if (spots == 10) {
            fragment.setRowWidth(fragment.topRow, 5);
            fragment.setRowWidth(fragment.bottomRow, 5);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        } else if (spots == 11) {
            fragment.setRowWidth(fragment.topRow, 6);
            fragment.setRowWidth(fragment.bottomRow, 5);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        } else if (spots == 12) {
            fragment.setRowWidth(fragment.topRow, 6);
            fragment.setRowWidth(fragment.bottomRow, 6);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        } else if (spots == 13) {
            fragment.setRowWidth(fragment.topRow, 7);
            fragment.setRowWidth(fragment.bottomRow, 6);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        } else if (spots == 14) {
            fragment.setRowWidth(fragment.topRow, 7);
            fragment.setRowWidth(fragment.bottomRow, 7);
            fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13, fragment.numberView14});
        }
    }

    /**
     * Hides the spot chooser and shows the first six cells on a six-column top row, the cells that
     * showMainAndBonusNumbers fills and formatMainAndBonusNumbers reads. The bottom row keeps its
     * width, but showNumbers hides its cells. Unlike layoutNumbers this does not blank the cells
     * first, so earlier text stays until it is overwritten.
     */
    public static void resetLayout(KenoFragment fragment) {
        fragment.spotSpinner.setVisibility(View.INVISIBLE);
        fragment.setRowWidth(fragment.topRow, 6);
        fragment.showNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6});
    }

    /** Picks {@code count} distinct numbers from 1 to {@code max}, sorted ascending. */
    public static ArrayList<Integer> drawNumbers(int max, int count) {
        ArrayList<Integer> list = new ArrayList<>();
        Random random = new Random();
        int picked = 0;
        // A repeat is thrown away and drawn again, so the loop ends only if count is at most max.
        // Because the body runs before the test, a count of zero or less still returns one number.
        do {
            // nextInt(max) yields 0 to max - 1, and adding 1 maps that to 1..max; max must be
            // positive or nextInt throws IllegalArgumentException.
            int number = random.nextInt(max) + 1;
            if (!list.contains(number)) {
                list.add(Integer.valueOf(number));
                picked++;
            }
        } while (picked < count);
        // Sorting puts the numbers in ascending order, so reading the cells top row first and then
        // bottom row shows the draw from lowest to highest.
        Collections.sort(list);
        return list;
    }

    /**
     * Draws the count from 1 to 80 and writes the numbers into the cells layoutNumbers reveals for
     * that count, in ascending order. With 6 spots and a draw of 4, 17, 23, 40, 61, 77, cells 1, 2
     * and 3 get 4, 17 and 23, and cells 8, 9 and 10 get 40, 61 and 77. No cell is revealed here,
     * so layoutNumbers with the same count must run first. For a count outside 1 to 14 the numbers
     * are drawn but no cell changes.
     */
    public static void showKenoNumbers(KenoFragment fragment, int spots) {
        ArrayList values = drawNumbers(80, spots);
        if (spots == 1) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1});
        } else if (spots == 2) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2});
        } else if (spots == 3) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3});
        } else if (spots == 4) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4});
        } else if (spots == 5) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5});
        } else if (spots == 6) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(5)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        } else if (spots == 7) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(6)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView8, fragment.numberView9, fragment.numberView10});
        } else if (spots == 8) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(7)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        } else if (spots == 9) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(8)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11});
        } else if (spots == 10) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(8)));
            fragment.numberView12.setText(String.valueOf((Integer) values.get(9)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        } else if (spots == 11) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView6.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(8)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(9)));
            fragment.numberView12.setText(String.valueOf((Integer) values.get(10)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12});
        } else if (spots == 12) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView6.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(8)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(9)));
            fragment.numberView12.setText(String.valueOf((Integer) values.get(10)));
            fragment.numberView13.setText(String.valueOf((Integer) values.get(11)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        } else if (spots == 13) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView6.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView7.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(8)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(9)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(10)));
            fragment.numberView12.setText(String.valueOf((Integer) values.get(11)));
            fragment.numberView13.setText(String.valueOf((Integer) values.get(12)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13});
        } else if (spots == 14) {
            fragment.numberView1.setText(String.valueOf((Integer) values.get(0)));
            fragment.numberView2.setText(String.valueOf((Integer) values.get(1)));
            fragment.numberView3.setText(String.valueOf((Integer) values.get(2)));
            fragment.numberView4.setText(String.valueOf((Integer) values.get(3)));
            fragment.numberView5.setText(String.valueOf((Integer) values.get(4)));
            fragment.numberView6.setText(String.valueOf((Integer) values.get(5)));
            fragment.numberView7.setText(String.valueOf((Integer) values.get(6)));
            fragment.numberView8.setText(String.valueOf((Integer) values.get(7)));
            fragment.numberView9.setText(String.valueOf((Integer) values.get(8)));
            fragment.numberView10.setText(String.valueOf((Integer) values.get(9)));
            fragment.numberView11.setText(String.valueOf((Integer) values.get(10)));
            fragment.numberView12.setText(String.valueOf((Integer) values.get(11)));
            fragment.numberView13.setText(String.valueOf((Integer) values.get(12)));
            fragment.numberView14.setText(String.valueOf((Integer) values.get(13)));
            fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6, fragment.numberView7, fragment.numberView8, fragment.numberView9, fragment.numberView10, fragment.numberView11, fragment.numberView12, fragment.numberView13, fragment.numberView14});
        }
    }

    /**
     * Loads a fresh copy of the grow animation on each call, so every view gets its own instance
     * and interpolator rather than sharing tickerAnimation.
     */
    public static void animateView(KenoFragment fragment, TextView view) {
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slowgrow);
        animation.setInterpolator(new DampedCosineInterpolator(80.0));
        view.startAnimation(animation);
    }

    /**
     * Same animation setup as animateView, applied to an image button.
     */
    public static void animateButton(KenoFragment fragment, ImageButton button) {
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slowgrow);
        animation.setInterpolator(new DampedCosineInterpolator(80.0));
        button.startAnimation(animation);
    }

    /**
     * Stores only the selected game position as decimal text, replacing the file contents. The
     * loader in onCreateView parses the first line with Integer.parseInt, so nothing else may be written to
     * this file.
     */
    public static void saveGameSelection(KenoFragment fragment) throws IOException {
        // Points the shared dataFile at the selection file; code that reads dataFile afterwards
        // sees this file, not the history file onCreateView left there.
        fragment.dataFile = new File(fragment.getContext().getFilesDir(), AppConstants.storageKeyFirst);
        // If nothing is selected, getSelectedItemPosition returns -1, and that value is what gets
        // written.
        String selection = Integer.toString(fragment.gameSpinner.getSelectedItemPosition()).trim();
        // FileWriter truncates the existing file when opened, so the file ends up holding only the
        // latest position.
        FileWriter fileWriter = new FileWriter(fragment.dataFile);
        fileWriter.write(selection);
        fileWriter.close();
    }

    /**
     * Writes the whole in-memory history map to the second storage file, replacing its contents,
     * one record per key in the map's iteration order.
     */
    public static void saveNumberHistory(KenoFragment fragment) throws IOException {
        fragment.dataFile = new File(fragment.getContext().getFilesDir(), AppConstants.storageKeySecond);
        StringBuilder num_history = new StringBuilder();
        // One line per key: key, separator, then the values joined by a second separator
        for (String key : (Set<String>) AppConstants.historyByDate.keySet()) {
            // Record format: key, the key separator, then the values joined with the value
            // separator, one record per line. The loader in onCreateView splits on exactly these two strings,
            // so both sides must change together, and neither a key nor a value may contain either
            // separator or a newline.
            num_history.append(key + "\u25881\u2588" + TextUtils.join("\u25882\u2588", (Iterable) AppConstants.historyByDate.get(key)) + "\n");
        }
        // Trimming drops the newline after the last record so the file ends without an empty line;
        // it also strips whitespace at the very start of the first key and the very end of the
        // last value. An empty map writes an empty file, which the loader reads back as an empty
        // history.
        num_history = new StringBuilder(num_history.toString().trim());
        // The writer is opened only after the full text is built, so an exception while walking
        // the map leaves the previous file unchanged.
        FileWriter fileWriter = new FileWriter(fragment.dataFile);
        fileWriter.write(num_history.toString());
        fileWriter.close();
    }

    /**
     * Reads cells 1–5 as the first group and cell 6 after the marker, the same cells
     * showMainAndBonusNumbers fills; values 3, 14, 22, 38, 45 and 9 give "   3  14  22  38  45  +
     * 9".
     */
    public static String formatMainAndBonusNumbers(KenoFragment fragment) {
        return fragment.formatTwoGroups(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5}, new TextView[]{fragment.numberView6});
    }

    /**
     * Glide loads the drawable resource id into pictureView asynchronously, while the grow
     * animation starts on the view right away, whether or not the image has arrived yet.
     */
    public static void setGameImage(KenoFragment fragment, int resource) {
        Context context = fragment.getContext();
        Glide.with(context).load(Integer.valueOf(resource)).into(fragment.pictureView);
        Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.slowgrow);
        animation.setInterpolator(new DampedCosineInterpolator(80.0));
        fragment.pictureView.startAnimation(animation);
    }

    /**
     * group1 needs at least five elements and group2 at least one, all Integer, or get and the
     * cast throw; cells 1–6 must already be visible, as resetLayout leaves them.
     */
    public static void showMainAndBonusNumbers(KenoFragment fragment, ArrayList group1, ArrayList group2) {
        fragment.numberView1.setText(String.valueOf((Integer) group1.get(0)));
        fragment.numberView2.setText(String.valueOf((Integer) group1.get(1)));
        fragment.numberView3.setText(String.valueOf((Integer) group1.get(2)));
        fragment.numberView4.setText(String.valueOf((Integer) group1.get(3)));
        fragment.numberView5.setText(String.valueOf((Integer) group1.get(4)));
        fragment.numberView6.setText(String.valueOf((Integer) group2.get(0)));
        fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5, fragment.numberView6});
    }

    /**
     * Fills cells 1–5 in list order without sorting; the list needs at least five Integer
     * elements.
     */
    public static void showFiveNumbers(KenoFragment fragment, ArrayList numbers) {
        fragment.numberView1.setText(String.valueOf((Integer) numbers.get(0)));
        fragment.numberView2.setText(String.valueOf((Integer) numbers.get(1)));
        fragment.numberView3.setText(String.valueOf((Integer) numbers.get(2)));
        fragment.numberView4.setText(String.valueOf((Integer) numbers.get(3)));
        fragment.numberView5.setText(String.valueOf((Integer) numbers.get(4)));
        fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4, fragment.numberView5});
    }

    /**
     * Writes the first two values of each group into cells 1–2 and 3–4 in that order; each group
     * needs at least two Integer elements.
     */
    public static void showTwoByTwoNumbers(KenoFragment fragment, ArrayList group1, ArrayList group2) {
        fragment.numberView1.setText(String.valueOf((Integer) group1.get(0)));
        fragment.numberView2.setText(String.valueOf((Integer) group1.get(1)));
        fragment.numberView3.setText(String.valueOf((Integer) group2.get(0)));
        fragment.numberView4.setText(String.valueOf((Integer) group2.get(1)));
        fragment.animateNumbers(new TextView[]{fragment.numberView1, fragment.numberView2, fragment.numberView3, fragment.numberView4});
    }

    /**
     * Shows a themed dialog with one close button. A null click listener still dismisses the
     * dialog when tapped, and setCancelable(true) lets the back key close it too.
     */
    public final void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogTheme);
        builder.setMessage(message);
        builder.setPositiveButton(getResources().getString(R.string.close_dialog), null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_keno, container, false);
        // Starts the Mobile Ads SDK and requests a banner for the layout's adView before any game
        // views are bound.
        MobileAds.initialize(getContext(), new AdInitCallback());
        ((AdView) root.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // These display names go into kenoGameNames; Arrays.asList wraps this array, so that list
        // cannot grow or shrink.
        String[] games = new String[]{"Hot Spot", "Keno", "DC Keno", "The Lucky One", "Cash Pop Early Bird", "Cash Pop Matinee", "Cash Pop Drive Time", "Cash Pop Primetime", "Cash Pop Night Owl",
                "Cash POP Morning", "Cash POP Matinee", "Cash POP Afternoon", "Cash POP Evening", "Cash POP Late Night",
                "Keno!", "Cash Pop", "Bullseye Keno", "Club Keno", "Fuzzball Keno", "Instant Keno", "Instant Keno Multiplier", "Keno 603", "Quick Draw", "Go Keno", "Keno Stars", "Metal Keno", "Super Keno",
                "Neon Keno", "Red Hot Keno", "Keno To Go", "Daily Keno", "Keno Bonus", "The Wheel of Luck", "Cash Pop Day", "Cash Pop Evening",
                "The Numbers Midday", "The Numbers Evening", "CASH POP Midday", "CASH POP Evening", "CASH POP Coffee Break", "CASH POP Launch Break", "CASH POP Rush Hour", "CASH POP Prime Time", "CASH POP After Hours", "Cash POP"};
        kenoGameNames = Arrays.asList(games);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // These four labels are the only fragment fields describeMainAndBonus reads besides its
        // two amount arguments.
        lineLabelA = getResources().getString(R.string.lineA);
        lineLabelB = getResources().getString(R.string.lineB);
        unitName = getResources().getString(R.string.unitName);
        unitSuffix = getResources().getString(R.string.unitSuffix);
        this.spinButton = root.findViewById(R.id.buttonSpin);
        this.clearButton = root.findViewById(R.id.buttonClear);
        this.quickPickButton = root.findViewById(R.id.buttonQuickPick);
        this.shareButton = root.findViewById(R.id.buttonShare);
        this.infoButton = root.findViewById(R.id.buttonInfo);
        this.helpButton = root.findViewById(R.id.buttonHelp);
        // Ids number1 to number14 bind in order to numberView1 to numberView14; the click codes 1
        // to 14 registered at the end follow the same numbering.
        this.numberView1 = root.findViewById(R.id.number1);
        this.numberView2 = root.findViewById(R.id.number2);
        this.numberView3 = root.findViewById(R.id.number3);
        this.numberView4 = root.findViewById(R.id.number4);
        this.numberView5 = root.findViewById(R.id.number5);
        this.numberView6 = root.findViewById(R.id.number6);
        this.numberView7 = root.findViewById(R.id.number7);
        this.numberView8 = root.findViewById(R.id.number8);
        this.numberView9 = root.findViewById(R.id.number9);
        this.numberView10 = root.findViewById(R.id.number10);
        this.numberView11 = root.findViewById(R.id.number11);
        this.numberView12 = root.findViewById(R.id.number12);
        this.numberView13 = root.findViewById(R.id.number13);
        this.numberView14 = root.findViewById(R.id.number14);
        // Built only after all fourteen cells are bound; built any earlier, it would hold nulls
        // and make clearNumberViews throw.
        this.numberViews = new TextView[]{this.numberView1, this.numberView2, this.numberView3, this.numberView4, this.numberView5, this.numberView6, this.numberView7, this.numberView8, this.numberView9, this.numberView10, this.numberView11, this.numberView12, this.numberView13, this.numberView14};
        LinearLayout linearLayout = (LinearLayout) root.findViewById(R.id.gridlayout);
        this.topRow = (LinearLayout) root.findViewById(R.id.topRow);
        this.bottomRow = (LinearLayout) root.findViewById(R.id.bottomRow);
        this.gameSpinner = root.findViewById(R.id.gameList);
        this.spotSpinner = root.findViewById(R.id.spotList);
        // Positions here are the integers saveGameSelection writes, so a file holding "2"
        // reselects the third entry on the next start.
        this.gameNames = new ArrayList();
        this.gameNames.add("2by2");
        this.gameNames.add("Cowboy Draw");
        this.gameNames.add("Keno");
        this.gameNames.add("Lucky for Life");
        this.gameNames.add("Mega Millions");
        this.gameNames.add("Powerball");
        ArrayAdapter gameAdapter = new ArrayAdapter(getContext(), R.layout.spinner_row, this.gameNames);
        this.gameSpinner.setAdapter(gameAdapter);
        // The spot chooser starts on the one-to-ten list; this same adapter is passed to
        // GameSelectListener at the end, while each list below gets an adapter of its own.
        this.spots1to10 = Arrays.asList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"});
        ArrayAdapter spotAdapter = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots1to10);
        this.spotSpinner.setAdapter(spotAdapter);
        this.spots1to5 = Arrays.asList(new String[]{"1", "2", "3", "4", "5"});
        ArrayAdapter spotAdapter2 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots1to5);
        this.spots1to6 = Arrays.asList(new String[]{"1", "2", "3", "4", "5", "6"});
        ArrayAdapter spotAdapter3 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots1to6);
        this.spots1to12 = Arrays.asList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
        ArrayAdapter spotAdapter4 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots1to12);
        this.spots1to14 = Arrays.asList(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14"});
        ArrayAdapter spotAdapter5 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots1to14);
        this.spots2to4 = Arrays.asList(new String[]{"2", "3", "4"});
        ArrayAdapter spotAdapter6 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots2to4);
        this.spots2to10 = Arrays.asList(new String[]{"2", "3", "4", "5", "6", "7", "8", "9", "10"});
        ArrayAdapter spotAdapter7 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots2to10);
        this.spots3to8 = Arrays.asList(new String[]{"3", "4", "5", "6", "7", "8"});
        ArrayAdapter spotAdapter8 = new ArrayAdapter(getContext(), R.layout.spinner_spot_row, this.spots3to8);
        this.pictureView = root.findViewById(R.id.lotteryImage);
        // Blanks and styles every cell, then the loop centers and hides them all, so the screen
        // opens with no visible cells until a layout method reveals some.
        clearNumberViews();
        for (TextView textView : this.numberViews) {
            textView.setGravity(Gravity.CENTER);
            textView.setVisibility(View.INVISIBLE);
        }
        // The showNumbers and animateNumbers methods draw indexes from this array and can start
        // one shared Animation object on several cells when their random picks coincide.
        this.cellAnimations = new Animation[]{
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay0),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay1),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay2),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay3),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay4),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay5),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay6),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay7),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay8),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay9),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay10),
                AnimationUtils.loadAnimation(getContext(), R.anim.slidedowndelay11)};
        // The spin button starts its logo animation as soon as the view is created.
        this.spinAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.spinlogo);
        this.spinButton.startAnimation(this.spinAnimation);
        this.tickerAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slowgrow);
        this.tickerAnimation.setInterpolator(new DampedCosineInterpolator(80.0));
        // Restores the last saved game position; with no file the spinner is set to
        // AppConstants.defaultCount instead.
        this.dataFile = new File(getContext().getFilesDir(), AppConstants.storageKeyFirst);
        if (!this.dataFile.exists()) {
            this.gameSpinner.setSelection(AppConstants.defaultCount);
        } else if (this.dataFile.exists()) {
            // An empty file makes readLine return null and parseInt throw, as does any text that
            // is not a whole number; the catch then shows the error dialog and the spinner keeps
            // its current position.
            try (FileReader fileReader = new FileReader(this.dataFile)) {
                String selection = new BufferedReader(fileReader).readLine();
                this.gameSpinner.setSelection(Integer.parseInt(selection));
            } catch (Exception e) {
                showMessageDialog("File Reading Error");
            }
        }
        // The same dataFile field is reused for the history file, so after onCreateView returns it points at
        // the second storage file, not the first.
        this.dataFile = new File(getContext().getFilesDir(), AppConstants.storageKeySecond);
        if (this.dataFile.exists() && this.dataFile.exists()) {
            try (FileReader dateDataStream = new FileReader(this.dataFile)) {
                BufferedReader fileInput = new BufferedReader(dateDataStream);
                // All lines are read before the map is touched, so a read error here leaves the
                // existing history as it was.
                ArrayList<String> entries = new ArrayList<>();
                while (true) {
                    String entry = fileInput.readLine();
                    if (entry == null) {
                        break;
                    }
                    entries.add(entry);
                }
                // Clearing first makes the file replace, rather than merge into, whatever the map
                // already held.
                AppConstants.historyByDate.clear();
                for (int i = 0; i < entries.size(); i++) {
                    // Text before the first key separator is the key. A line without that
                    // separator makes the [1] index below throw; the catch then shows the dialog,
                    // keeping records already put into the map and dropping the rest.
                    String key = entries.get(i).split("\u25881\u2588")[0];
                    // String.split drops trailing empty pieces, so a record saved with an empty
                    // value list has no second piece and fails as above, and empty values at the
                    // end of a list are lost.
                    String[] values = entries.get(i).split("\u25881\u2588")[1].split("\u25882\u2588");
                    // Each key gets a new ArrayList copy, so code can add to a restored list; the
                    // Arrays.asList view on its own would reject adds.
                    AppConstants.historyByDate.put(key, new ArrayList<String>(Arrays.asList(values)));
                }
            } catch (Exception e2) {
                showMessageDialog("File Reading Error");
            }
        }
        // Listeners are attached only after the saved selection and history are restored. Each
        // GameClickListener and ItemSelectDispatcher receives this fragment and an integer code.
        this.gameSpinner.setOnItemSelectedListener(new GameSelectListener(this, spotAdapter));
        // Click code 0 goes to the picture and codes 1 to 14 to the matching cells; codes 15 to 20
        // go to help, spin, clear, quick pick, share and info, in that order.
        this.helpButton.setOnClickListener(new GameClickListener(this, 15));
        this.spinButton.setOnClickListener(new GameClickListener(this, 16));
        this.clearButton.setOnClickListener(new GameClickListener(this, 17));
        this.spotSpinner.setOnItemSelectedListener(new ItemSelectDispatcher(this, 0));
        this.quickPickButton.setOnClickListener(new GameClickListener(this, 18));
        this.shareButton.setOnClickListener(new GameClickListener(this, 19));
        this.infoButton.setOnClickListener(new GameClickListener(this, 20));
        this.pictureView.setOnClickListener(new GameClickListener(this, 0));
        this.numberView1.setOnClickListener(new GameClickListener(this, 1));
        this.numberView2.setOnClickListener(new GameClickListener(this, 2));
        this.numberView3.setOnClickListener(new GameClickListener(this, 3));
        this.numberView4.setOnClickListener(new GameClickListener(this, 4));
        this.numberView5.setOnClickListener(new GameClickListener(this, 5));
        this.numberView6.setOnClickListener(new GameClickListener(this, 6));
        this.numberView7.setOnClickListener(new GameClickListener(this, 7));
        this.numberView8.setOnClickListener(new GameClickListener(this, 8));
        this.numberView9.setOnClickListener(new GameClickListener(this, 9));
        this.numberView10.setOnClickListener(new GameClickListener(this, 10));
        this.numberView11.setOnClickListener(new GameClickListener(this, 11));
        this.numberView12.setOnClickListener(new GameClickListener(this, 12));
        this.numberView13.setOnClickListener(new GameClickListener(this, 13));
        this.numberView14.setOnClickListener(new GameClickListener(this, 14));
        return root;
    }
}
