/*
 * Static helpers for a lottery app's Android screens and device plumbing. Many methods take a
 * comma-separated draw or bet string, split it, write each entry into the Button or TextView
 * children of a given LinearLayout with a background drawable chosen per entry, and hide the
 * children left over. In the bet methods a "+" separates a first group, shown in ball1, from a
 * second group, shown in ball2. Three-card results arrive as "rank:suit" pairs that private
 * helpers turn into text, colour and drawables. Other methods append and read "key=value" lines in
 * thumb.txt, store values through SharedPrefsUtil, query telephony, Wi-Fi and connectivity
 * services, format dates and hex-encode a digest.
 */
package com.zentarex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.DownloadManageActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class LotteryUtils
{
    /**
     * Shared formatter behind formatTimestamp: four-digit year, month and day joined by dashes,
     * then 24-hour time, in the device's default time zone.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private static SimpleDateFormat blankDateFormat = new SimpleDateFormat("",Locale.ENGLISH);

    /**
     * Flips a negative value by multiplying by -1 and casting back to byte; for -128 the product
     * 128 does not fit in a byte and wraps, so -128 comes back as -128.
     */
    public static byte abs(byte byte1)
    {
        if(byte1 < 0)
            byte1 = (byte)(-1 * byte1);
        return byte1;
    }

    /**
     * Same sign flip for int; Integer.MIN_VALUE times -1 overflows back to itself, so that one
     * input stays negative.
     */
    public static int abs(int i)
    {
        if(i < 0)
            i = -1 * i;
        return i;
    }

    /**
     * Keeps every ASCII digit in order, drops every other character and parses what remains:
     * "a1b2c3" gives 123 and "-5" gives 5 because the sign is dropped. It returns 0 when there are
     * no digits, and also when parsing throws, as it does for "99999999999", which exceeds the int
     * range.
     */
    public static int parseDigitsToInt(String s)
    {
        int i = 0;
        String s1 = "";
        for(int j = 0; j < s.length(); j++)
            if(s.charAt(j) <= '9' && s.charAt(j) >= '0')
                s1 = s1 + s.substring(j, j + 1);

        if(!s1.equals(""))
            try
            {
                i = Integer.parseInt(s1);
            }
            catch(Exception exception) { }
        return i;
    }

    // Returns 0 when the record was appended, 1 when the directory is unavailable,
    // 2 when the file cannot be created and 3 when the write did not change the file.
    public static int saveThumbRecord(String s, String s1)
    {
        // The file path is built by plain string concatenation, so downloadDir must end with a
        // path separator for thumb.txt to land inside the directory that the next line checks.
        String s2 = DownloadManageActivity.downloadDir + "thumb.txt";
        File file = new File(DownloadManageActivity.downloadDir);
        // An existing directory is reused; otherwise mkdir creates only the last path segment, so
        // a missing parent directory leads to the return value 1.
        if(file.exists() && file.isDirectory() || file.mkdir())
        {
            File file1 = new File(s2);
            if(!file1.exists())
                try
                {
                    // createNewFile returns false when the file already exists at that moment,
                    // which the method reports as 2.
                    if(!file1.createNewFile())
                        return 2;
                }
                catch(IOException ioexception)
                {
                    ioexception.printStackTrace();
                }
            // Length before the write; the result is judged by comparing against it rather than by
            // whether an exception was caught.
            long l = file1.length();
            try
            {
                // Opened in append mode, so each call adds one line and repeated keys pile up;
                // readThumbValue resolves this by taking the last matching line.
                OutputStream outputstream = new BufferedOutputStream(new FileOutputStream(file1, true));
                // Record format is key=value plus a newline, encoded with the platform default
                // charset.
                byte abyte0[] = (s + "=" + s1 + "\n").getBytes();
                outputstream.write(abyte0);
                outputstream.close();
            }
            catch(IOException ioexception1)
            {
                ioexception1.printStackTrace();
            }
            // Any growth counts as success: even an empty key and value writes "=\n", two bytes,
            // and returns 0.
            return file1.exists() && file1.length() != l ? 0 : 3;
        } else
        {
            return 1;
        }
    }

    /**
     * Crops a square from the bitmap and masks it to a circle whose diameter is the shorter side;
     * the result is a new ARGB_8888 bitmap and the input is only read.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap)
    {
        int i;
        int j;
        float f3;
        float f4;
        float f5;
        i = bitmap.getWidth();
        j = bitmap.getHeight();
        float f1;
        float f2;
        if(i <= j)
        {
            // Portrait or square input: the side is the width and the source square starts at the
            // top edge (y = 0), so a 100x200 image uses its upper 100x100 region.
            f1 = i / 2;
            f2 = i;
            f3 = 0.0F;
            f4 = f2;
            f5 = f2;
            j = i;
        } else
        {
            // Landscape input: the side is the height and the source is centred horizontally; for
            // 200x100, f3 = 50 and the source spans x 50 to 150. Integer division can make the
            // source one pixel wider than the output, as with 201x100, and drawBitmap scales it
            // down.
            f1 = j / 2;
            f2 = j;
            f3 = (i - j) / 2;
            f5 = f2;
            f4 = (float)i - f3;
        }
        // Output is j by j; in the portrait branch j was reassigned to the width, so both sizes
        // equal the shorter side.
        Bitmap bitmap1 = Bitmap.createBitmap(j, (int)f2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap1);
        Paint paint = new Paint();
        Rect rect = new Rect((int)f3, 0, (int)f4, (int)f2);
        Rect rect1 = new Rect(0, 0, (int)f5, (int)f2);
        RectF rectf = new RectF(rect1);
        paint.setAntiAlias(true);
        // Starts from fully transparent pixels so that everything outside the mask stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        // A rounded rectangle whose corner radius is half its side draws a filled circle, which
        // becomes the mask.
        canvas.drawRoundRect(rectf, f1, f1, paint);
        // SRC_IN keeps source pixels only where the mask is opaque; the mask has to be drawn
        // before this mode is set, or the image would not be clipped.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect1, paint);
        return bitmap1;
    }

    public static String formatNow() 
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("");
        return simpledateformat.format(new Date());
    }

    /**
     * The long is boxed because DateFormat.format(Object) treats a Number as milliseconds since
     * the epoch.
     */
    public static String formatTimestamp(long l)
    {
        return dateFormat.format(Long.valueOf(l));
    }

    /**
     * Returns the Wi-Fi connection's MAC address as reported, without the empty-value substitution
     * that getMacAddressOrEmpty applies.
     */
    public static String getMacAddress3(Context context)
    {
        WifiManager wifimanager = (WifiManager)context.getSystemService("wifi");
        WifiInfo wifiinfo = wifimanager.getConnectionInfo();
        return wifiinfo.getMacAddress();
    }

    /**
     * Builds a new formatter on each call in the default locale; the pattern uses SimpleDateFormat
     * syntax, and an invalid pattern makes the constructor throw IllegalArgumentException.
     */
    public static String formatDate(Date date, String format)
    {
        SimpleDateFormat simpledateformat = new SimpleDateFormat(format);
        return simpledateformat.format(date);
    }

    /**
     * Maps a pair of codes to a message: the first value selects one of three code families and
     * the second selects an entry within it. Some entries are user-facing Chinese texts, some are
     * empty, and any pair not listed falls through to the initial empty string.
     */
    public static String getOrderErrorMessage(short s, short s1)
    {
        String s2 = "";
        // In this family, 2 is the low-balance text and 7 is the betting-exception text.
        if(s == 1332)
        {
            if(s1 == 1)
                s2 = "";
            else
            if(s1 == 2)
                s2 = "余额不足,请充值...";
            else
            if(s1 == 3)
                s2 = "";
            else
            if(s1 == 4)
                s2 = "";
            else
            if(s1 == 5)
                s2 = "";
            else
            if(s1 == 6)
                s2 = "";
            else
            if(s1 == 7)
                s2 = "发生异常，投注失败...";
            else
            if(s1 == 8)
                s2 = "";
        } else
        if(s == 1228)
        {
            // This family adds texts for stopped matches (3) and an invalid bet type (4); 5 and 8
            // are not listed here and give the default.
            if(s1 == 1)
                s2 = "";
            else
            if(s1 == 2)
                s2 = "余额不足,请充值...";
            else
            if(s1 == 3)
                s2 = "很抱歉,投注结果中有停止销售的场次,投注失败";
            else
            if(s1 == 4)
                s2 = "投注类型不合法";
            else
            if(s1 == 6)
                s2 = "";
            else
            if(s1 == 7)
                s2 = "发生异常，投注失败";
            else
            if(s1 == 9)
                s2 = "";
        } else
        if(s == 1539)
        {
            // The numbering differs in this family: 2 is a generic failure, the low-balance text
            // is 6, and 9 and 20 have their own texts.
            if(s1 == 2)
                s2 = "很抱歉,操作失败...";
            else
            if(s1 == 3)
                s2 = "";
            else
            if(s1 == 4)
                s2 = "";
            else
            if(s1 == 6)
                s2 = "余额不足，请充值...";
            else
            if(s1 == 9)
                s2 = "此彩种已停售...";
            else
            if(s1 == 20)
                s2 = "企业账户余额不足...";
            else
            if(s1 == 21)
                s2 = "";
        }
        return s2;
    }

    /**
     * Takes a split "rank:suit" pair; with fewer than two parts it returns a single space. Suits 1
     * to 4 all produce the same getCardLabel(rank) text, and any other suit keeps the space. A
     * non-numeric part makes parseInt throw, and the exception reaches the caller.
     */
    private static String formatPokerCard(String as[])
    {
        String s = " ";
        if(as.length < 2)
            return s;
        int i = Integer.parseInt(as[0].trim());
        switch(Integer.parseInt(as[1].trim()))
        {
        case 1: // '\001'
            s = "" + LotteryUtil.getCardLabel(i);
            break;

        case 2: // '\002'
            s = "" + LotteryUtil.getCardLabel(i);
            break;

        case 3: // '\003'
            s = "" + LotteryUtil.getCardLabel(i);
            break;

        case 4: // '\004'
            s = "" + LotteryUtil.getCardLabel(i);
            break;
        }
        return s;
    }

    public static void clearCheckLatest(Context context, int i)
    {
        // Writes 0 under "key_checklatest" plus the index (for example "key_checklatest5" for i =
        // 5), the key that getCheckLatest reads.
        SharedPrefsUtil.putInt(context, "key_checklatest" + i, 0);
    }

    public static void setCheckLatest(Context context, int i, int j)
    {
        // Stores j under the same per-index key that clearCheckLatest and getCheckLatest use.
        SharedPrefsUtil.putInt(context, "key_checklatest" + i, j);
    }

    /**
     * Sets the rank text and clears compound drawables, then picks colour and background by suit:
     * 1 and 3 black, 2 and 4 red, each with its own background. For any other suit the text still
     * changes but the previous colour and background stay.
     */
    private static void setPokerCardStyle(TextView textview, String as[])
    {
        if(as.length < 2)
            return;
        int i = Integer.parseInt(as[0].trim());
        int j = Integer.parseInt(as[1].trim());
        textview.setText(LotteryUtil.getRankText(i));
        textview.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        switch(j)
        {
        case 1: // '\001'
            textview.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.black));
            textview.setBackgroundResource(R.drawable.lotterylist_pocker_firstheitao);
            break;

        case 2: // '\002'
            textview.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            textview.setBackgroundResource(R.drawable.lotterylist_pocker_firsthongtao);
            break;

        case 3: // '\003'
            textview.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.black));
            textview.setBackgroundResource(R.drawable.lotterylist_pocker_firstmeihua);
            break;

        case 4: // '\004'
            textview.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.red));
            textview.setBackgroundResource(R.drawable.lotterylist_pocker_firstfangkuai);
            break;
        }
     }

    /**
     * Fetches the URL with a GET, joins every response line and stores the result under
     * "key_weibo_admin_accounts" in SharedPrefsUtil.
     */
    public static void downloadWeiboAdminAccounts(String s, Context context)
    {
        BufferedReader bufferedreader =null;
        String s2 = "";
        try
        {
            URL url = new URL(s);
            URLConnection urlconnection = url.openConnection();
            // The request headers are fixed strings; the body is decoded as UTF-8 whatever charset
            // the response declares.
            urlconnection.setRequestProperty("accept", "*/*");
            urlconnection.setRequestProperty("connection", "Keep-Alive");
            urlconnection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            urlconnection.connect();
            bufferedreader = new BufferedReader(new InputStreamReader(urlconnection.getInputStream(), "UTF-8"));
            do
            {
                String s1 = bufferedreader.readLine();
                if(s1 == null)
                    break;
                // Lines are joined with no separator, so a body "a\nb" is stored as "ab".
                s2 += s1;
            } while(true);
        }
        catch(Exception exception1)
        {
            // Any failure is printed to standard output with its stack trace and is not rethrown.
            System.out.println("\u53D1\u9001GET\u8BF7\u6C42\u51FA\u73B0\u5F02\u5E38\uFF01" + exception1);
            exception1.printStackTrace();
        }
        finally{
            try
            {
                if(bufferedreader != null){
                    bufferedreader.close();
                    bufferedreader=null;
                }
            }
            catch(Exception exception2)
            {
                exception2.printStackTrace();
            }
        }
        // Runs after the try even when an exception occurred, so the stored value is overwritten
        // with whatever was read before the failure, possibly an empty string.
        SharedPrefsUtil.putString(context, "key_weibo_admin_accounts", s2);
    }

    /**
     * Shows up to three dice results as images: "01" to "06" map to kuaisan1 to kuaisan6, and any
     * other entry falls back to kuaisan1. Every child touched must be a Button, or the cast fails.
     */
    public static void fillKuaisanBalls(String betItems, LinearLayout linearLayout)
    {
        String as[] = betItems.split(",");
        int i;
        // Caps at three; an empty input still splits into one empty entry, so the first button
        // shows the fallback face.
        if(as.length >= 3)
            i = 3;
        else
            i = as.length;
        for(int j = 0; j < i; j++)
        {
            Button button = (Button)linearLayout.getChildAt(j);
            button.setText("");
            String s = as[j];
            int k;
            if(s.equals("01"))
                k=R.drawable.kuaisan1;
            else if(s.equals("02"))
                k=R.drawable.kuaisan2;
            else if(s.equals("03"))
                k=R.drawable.kuaisan3;
            else if(s.equals("04"))
                k=R.drawable.kuaisan4;
            else if(s.equals("05"))
                k=R.drawable.kuaisan5;
            else if(s.equals("06"))
                k=R.drawable.kuaisan6;
            else
                k=R.drawable.kuaisan1;
            button.setBackgroundResource(k);
            button.setVisibility(View.VISIBLE);
        }

        // Children beyond the shown count are set to GONE so that stale results from an earlier
        // call disappear.
        for(int l = i; l < linearLayout.getChildCount(); l++)
            ((Button)linearLayout.getChildAt(l)).setVisibility(View.GONE);
    }

    /**
     * Same dice-image mapping as fillKuaisanBalls but for up to 14 entries in one row; hideLayout
     * may be null, and is hidden otherwise.
     */
    public static void fillSingleRowBalls(String betItems, LinearLayout effectiveLayout, LinearLayout hideLayout)
    {
        String as[] = betItems.split(",");
        int i;
        if(as.length >= 14)
            i = 14;
        else
            i = as.length;
        for(int j = 0; j < i; j++)
        {
            Button button = (Button)effectiveLayout.getChildAt(j);
            button.setText(as[j]);
            // Text ends up empty, so only the die drawable is visible.
            button.setText("");
            String s = as[j];
            int k;
            if(s.equals("01"))
                k=R.drawable.kuaisan1;
            else if(s.equals("02"))
                k=R.drawable.kuaisan2;
            else if(s.equals("03"))
                k=R.drawable.kuaisan3;
            else if(s.equals("04"))
                k=R.drawable.kuaisan4;
            else if(s.equals("05"))
                k=R.drawable.kuaisan5;
            else if(s.equals("06"))
                k=R.drawable.kuaisan6;
            else
                k=R.drawable.kuaisan1;
            button.setBackgroundResource(k);
            button.setVisibility(View.VISIBLE);
        }

        // Unused slots are collapsed with GONE so that they take no space in the row.
        for(int l = i; l < effectiveLayout.getChildCount(); l++)
            ((Button)effectiveLayout.getChildAt(l)).setVisibility(View.GONE);

        if(hideLayout != null)
            hideLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the first three TextView children of layout from a three-card result. Each entry is
     * split at ":" into rank and suit and styled by setKaijiangCardStyle; extra is shown with
     * LotteryUtil.getResultText over the whole split array.
     */
    public static void fillPokerResult(String betItems, LinearLayout layout, TextView extra)
    {
        String as[] = betItems.split(",");
        TextView textView1 = (TextView)layout.getChildAt(0);
        TextView textView2 = (TextView)layout.getChildAt(1);
        TextView textView3 = (TextView)layout.getChildAt(2);
        // Each call loads the font from assets again for each of the three views.
        textView1.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView1.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        // Only an input with exactly three entries restyles the cards; with any other count the
        // views keep their previous content while extra is still updated.
        if(as.length == 3)
        {
            String as1[] = as[0].split(":");
            String as2[] = as[1].split(":");
            String as3[] = as[2].split(":");
            setKaijiangCardStyle(textView1, as1);
            setKaijiangCardStyle(textView2, as2);
            setKaijiangCardStyle(textView3, as3);
        }
        extra.setVisibility(View.VISIBLE);
        extra.setText(LotteryUtil.getResultText(as));
    }

    /**
     * Without "+", up to 14 entries go into ball1, coloured by playType; with "+", the part before
     * the first "+" goes into ball1 in red and the part after it into ball2 in blue. For example,
     * "01,02,03+04" shows three red and one blue ball.
     */
    public static void fillBetBalls(String betItems, String playType, LinearLayout ball1, LinearLayout ball2)
    {
        int i = betItems.indexOf("+");
        if(i == -1)
        {
            String as[] = betItems.split(",");
            int s;
            if(as.length >= 14)
                s = 14;
            else
                s = as.length;
            for(int j = 0; j < s; j++)
            {
                Button button = (Button)ball1.getChildAt(j);
                button.setText(as[j]);
                // playType "011" draws blue except for entries "19" and "20", which fall through
                // both tests and draw red; "012", "013" and "019" switch to dice images with the
                // text cleared; every other type draws red.
                if(playType.equals("011") &&
                        !as[j].equals("19") && !as[j].equals("20"))
                    button.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
                else if(playType.equals("012") || playType.equals("013") || playType.equals("019"))
                {
                    button.setText("");
                    String s1 = as[j];
                    int k;
                    if(s1.equals("01"))
                        k=R.drawable.kuaisan1;
                    else if(s1.equals("02"))
                        k=R.drawable.kuaisan2;
                    else if(s1.equals("03"))
                        k=R.drawable.kuaisan3;
                    else if(s1.equals("04"))
                        k=R.drawable.kuaisan4;
                    else if(s1.equals("05"))
                        k=R.drawable.kuaisan5;
                    else if(s1.equals("06"))
                        k=R.drawable.kuaisan6;
                    else
                        k=R.drawable.kuaisan1;
                    button.setBackgroundResource(k);
                } else
                {
                    button.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
                }
                button.setVisibility(View.VISIBLE);
            }

            for(int l = s; l < ball1.getChildCount(); l++)
                ((Button)ball1.getChildAt(l)).setVisibility(View.GONE);

            // ball2 is optional here, but the "+" branch below uses it without a null check, so a
            // caller passing "+" data must supply it.
            if(ball2 != null)
                ball2.setVisibility(View.GONE);
        } else
        {
            if(ball2 != null)
                ball2.setVisibility(View.VISIBLE);
            // Only the first "+" splits; a later "+" stays inside a second-group entry. A trailing
            // "+", as in "01+", leaves an empty second part that splits into one empty entry, so
            // one blank blue ball is shown.
            String s2 = betItems.substring(0, i);
            String s3 = betItems.substring(i + 1);
            String as1[] = s2.split(",");
            String as2[] = s3.split(",");
            int j_1;
            // The "> 14" test here and the ">= 14" test above give the same cap of 14.
            if(as1.length > 14)
                j_1 = 14;
            else
                j_1 = as1.length;
            int k_1;
            if(as2.length > 14)
                k_1 = 14;
            else
                k_1 = as2.length;
            for(int l_1 = 0; l_1 < j_1; l_1++)
            {
                Button button2 = (Button)ball1.getChildAt(l_1);
                button2.setText(as1[l_1]);
                button2.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
                button2.setVisibility(View.VISIBLE);
            }

            for(int i1 = j_1; i1 < ball1.getChildCount(); i1++)
                ((Button)ball1.getChildAt(i1)).setVisibility(View.GONE);

            for(int j1 = 0; j1 < k_1; j1++)
            {
                Button button3 = (Button)ball2.getChildAt(j1);
                button3.setText(as2[j1]);
                button3.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
                button3.setVisibility(View.VISIBLE);
            }

            for(int k1 = k_1; k1 < ball2.getChildCount(); k1++)
                ((Button)ball2.getChildAt(k1)).setVisibility(View.GONE);
        }
    }


    /**
     * Same layout rules as fillBetBalls, but ballNum replaces the cap of 14 and there is no dice
     * branch, so "012" entries draw red balls with their text. With ballNum 0 every child is
     * hidden.
     */
    public static void fillBetBallsLimited(String betItems, String playType, LinearLayout ball1, LinearLayout ball2, int ballNum)
    {
        int i = betItems.indexOf("+");
        if(i == -1)
        {
            String as[] = betItems.split(",");
            int s;
            if(as.length >= ballNum)
                s = ballNum;
            else
                s = as.length;
            for(int j = 0; j < s; j++)
            {
                Button button = (Button)ball1.getChildAt(j);
                button.setText(as[j]);
                // Blue here follows the same "011" rule, excluding "19" and "20"; all other cases
                // draw the red ball.
                if(playType.equals("011") &&
                        !as[j].equals("19") && !as[j].equals("20"))
                    button.setBackgroundResource(R.drawable.blue_new_ball);
                else
                    button.setBackgroundResource(R.drawable.red_new_ball);
                button.setVisibility(View.VISIBLE);
            }

            for(int l = s; l < ball1.getChildCount(); l++)
                ((Button)ball1.getChildAt(l)).setVisibility(View.GONE);

            if(ball2 != null)
                ball2.setVisibility(View.GONE);
        } else
        {
            if(ball2 != null)
                ball2.setVisibility(View.VISIBLE);
            String s2 = betItems.substring(0, i);
            String s3 = betItems.substring(i + 1);
            String as1[] = s2.split(",");
            String as2[] = s3.split(",");
            int j_1;
            // Each group is capped separately, so with ballNum 5 up to five red and five blue
            // balls can show.
            if(as1.length > ballNum)
                j_1 = ballNum;
            else
                j_1 = as1.length;
            int k_1;
            if(as2.length > ballNum)
                k_1 = ballNum;
            else
                k_1 = as2.length;
            for(int l_1 = 0; l_1 < j_1; l_1++)
            {
                Button button2 = (Button)ball1.getChildAt(l_1);
                button2.setText(as1[l_1]);
                button2.setBackgroundResource(R.drawable.red_new_ball);
                button2.setVisibility(View.VISIBLE);
            }

            for(int i1 = j_1; i1 < ball1.getChildCount(); i1++)
                ((Button)ball1.getChildAt(i1)).setVisibility(View.GONE);

            for(int j1 = 0; j1 < k_1; j1++)
            {
                Button button3 = (Button)ball2.getChildAt(j1);
                button3.setText(as2[j1]);
                button3.setBackgroundResource(R.drawable.blue_new_ball);
                button3.setVisibility(View.VISIBLE);
            }

            for(int k1 = k_1; k1 < ball2.getChildCount(); k1++)
                ((Button)ball2.getChildAt(k1)).setVisibility(View.GONE);
        }
    }

    /**
     * True for characters in the CJK ideograph blocks and also for general punctuation, CJK
     * symbols and punctuation, and halfwidth/fullwidth forms; a fullwidth comma and an em dash
     * both return true, while 'A' returns false.
     */
    public static boolean isChineseChar(char c)
    {
        Character.UnicodeBlock unicodeblock = Character.UnicodeBlock.of(c);
        return unicodeblock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
               unicodeblock == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
               unicodeblock == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
               unicodeblock == Character.UnicodeBlock.GENERAL_PUNCTUATION ||
               unicodeblock == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
               unicodeblock == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
    }

    /**
     * Inclusive range test that accepts the bounds in either order: isBetween(5, 10, 1) and
     * isBetween(5, 1, 10) are both true, and NaN makes every comparison false.
     */
    public static boolean isBetween(double d, double d1, double d2)
    {
        return d >= d1 && d <= d2 || d <= d1 && d >= d2;
    }

    /**
     * Linear scan that stops at the first match; a null or empty varargs array returns false.
     */
    public static boolean containsInt(int i, int... ai)
    {
        boolean flag = false;
        if(ai != null)
        {
            int j = ai.length;
            for(int k = 0; k < j; k++)
            {
                int l = ai[k];
                if(l != i)
                    continue;
                flag = true;
                break;
            }

        }
        return flag;
    }

    /**
     * Calls equals on each array element, so the array and its elements must be non-null; a null s
     * matches nothing and returns false.
     */
    public static boolean containsString(String s, String... as)
    {
        boolean flag = false;
        for(int i = 0; i < as.length; i++)
        {
            String s1 = as[i];
            if(!s1.equals(s))
                continue;
            flag = true;
            break;
        }

        return flag;
    }
    
    /**
     * Parses year, month and day from dateStr using splitTag as a regular expression (so "." would
     * need escaping), shifts by days and returns the new yyyy-MM-dd string plus a weekday label.
     */
    public static String[] addDaysToDate(String dateStr, int days, String splitTag)
    {
    	String[] result = new String[2];
        String[] date = dateStr.split(splitTag);
        // The deprecated Date constructor expects the year minus 1900 and a zero-based month,
        // which explains the two subtractions.
        Date d = new Date(Integer.parseInt(date[0]) - 1900, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // The lenient Calendar carries an out-of-range day into the next or previous month, so day
        // 30 plus 3 moves past the month end, and negative days go backwards.
        calendar.set(Calendar.DATE, days + calendar.get(Calendar.DATE));
        Date newDate = calendar.getTime();
        
        String week = "";
        String weekLibs[] = {"", "", "", "", "", "", ""};
        Calendar currDate = Calendar.getInstance();
        currDate.setTime(newDate);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so the index runs from 0 for Sunday to 6 for
        // Saturday into weekLibs.
        int i = currDate.get(Calendar.DAY_OF_WEEK) - 1;
        if(i < 0)
            i = 0;
        week = weekLibs[i];
        
        result[0] = simpledateformat.format(newDate); 
        result[1] = week;
        return result;
    }

    public static int getCheckLatest(Context context, int i)
    {
        // A value of -1 from getInt2 is reported as 0, so callers see the same result after
        // clearCheckLatest and when getInt2 yields -1.
        int j = SharedPrefsUtil.getInt2(context, "key_checklatest" + i);
        if(j == -1)
            j = 0;
        return j;
    }

    /**
     * Returns the SIM subscriber id, or a fixed fifteen-digit default when the telephony service
     * reports an empty value; getCarrierName builds on this.
     */
    public static String getSubscriberIdOrDefault(Context context)
    {
        TelephonyManager telephonymanager = (TelephonyManager)context.getSystemService("phone");
        String s = telephonymanager.getSubscriberId();
        if(StringUtils.isEmpty((Object)s))
            s = "000000000000000";
        return s;
    }

    /**
     * Turns exactly three comma-separated "rank:suit" entries into their labels joined by single
     * spaces, for example "1:1,2:3,13:4"; any other entry count returns a single space.
     */
    public static String formatThreeCards(String threeCards)
    {
        String result = " ";
        String as[] = threeCards.split(",");
        if(as.length == 3)
        {
            String s2 = as[0];
            String s3 = as[1];
            String s4 = as[2];
            String as1[] = s2.split(":");
            String as2[] = s3.split(":");
            String as3[] = s4.split(":");
            result = formatPokerCard(as1) + " " + formatPokerCard(as2) + " " + formatPokerCard(as3);
        }
        return result;
    }

    /**
     * Shows the rank as black text with no background and a suit icon on the left; a suit outside
     * 1 to 4 keeps the initial spade-style icon chosen just below, so suit 9 still gets it.
     */
    private static void setPokerCardText(TextView textview, String as[])
    {
        if(as.length < 2)
            return;
        int type = Integer.parseInt(as[0].trim());
        int h = Integer.parseInt(as[1].trim());
        textview.setText(LotteryUtil.getRankText(type));
        textview.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.black));
        textview.setBackgroundDrawable(null);
        int drawid_heitao = R.drawable.lotterylist_pocker_heitao;
        switch(h)
        {
        case 1: // '\001'
            drawid_heitao = R.drawable.lotterylist_pocker_heitao;
            break;

        case 2: // '\002'
            drawid_heitao = R.drawable.lotterylist_pocker_hongtao;
            break;

        case 3: // '\003'
            drawid_heitao = R.drawable.lotterylist_pocker_meihua;
            break;

        case 4: // '\004'
            drawid_heitao = R.drawable.lotterylist_pocker_fangkuai;
            break;
        }
        textview.setCompoundDrawablesWithIntrinsicBounds(drawid_heitao, 0, 0, 0);
    }

    /**
     * Shows up to 14 entries with a solid background and white text in ball1, and hides ball2
     * without a null check, so ball2 is required.
     */
    public static void fillZucaiBalls(String betItems, LinearLayout ball1, LinearLayout ball2)
    {
        String as[] = betItems.split(",");
        int i;
        if(as.length >= 14)
            i = 14;
        else
            i = as.length;
        for(int j = 0; j < i; j++)
        {
            Button button = (Button)ball1.getChildAt(j);
            button.setText(as[j]);
            button.setBackgroundResource(R.drawable.lotterylist_zucai_solid_mbp);
            button.setVisibility(View.VISIBLE);
            button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.white));
        }

        for(int k = i; k < ball1.getChildCount(); k++)
            ((Button)ball1.getChildAt(k)).setVisibility(View.GONE);

        ball2.setVisibility(View.GONE);
    }

    /**
     * Styles the three cards exactly as fillPokerResult does, but hides extra; its text is still
     * set so it is ready if it is shown later.
     */
    public static void hidePokerResult(String betItems, LinearLayout layout, TextView extra)
    {
        String as[] = betItems.split(",");
        TextView textView1 = (TextView)layout.getChildAt(0);
        TextView textView2 = (TextView)layout.getChildAt(1);
        TextView textView3 = (TextView)layout.getChildAt(2);
        textView1.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView1.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        if(as.length == 3)
        {
            String as1[] = as[0].split(":");
            String as2[] = as[1].split(":");
            String as3[] = as[2].split(":");
            setKaijiangCardStyle(textView1, as1);
            setKaijiangCardStyle(textView2, as2);
            setKaijiangCardStyle(textView3, as3);
        }
        extra.setVisibility(View.GONE);
        extra.setText(LotteryUtil.getResultText(as));
    }

    /**
     * Same flow as fillBetBalls, with xbp_kuaisan_icon die images and a second group prefixed by a
     * blank entry.
     */
    public static void fillBallsWithSplit(String betItems, String playType, LinearLayout ball1, LinearLayout ball2)
    {
        int i = betItems.indexOf("+");
        if(i == -1)
        {
            String as[] = betItems.split(",");
            int s;
            if(as.length >= 14)
                s = 14;
            else
                s = as.length;
            for(int j = 0; j < s; j++)
            {
                Button button = (Button)ball1.getChildAt(j);
                button.setText(as[j]);
                if(playType.equals("011") &&
                        !as[j].equals("19") && !as[j].equals("20"))
                    button.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
                else if(playType.equals("012") || playType.equals("013") || playType.equals("019"))
                {
                    button.setText("");
                    String s1 = as[j];
                    int b;
                    if(s1.equals("01"))
                        b=R.drawable.xbp_kuaisan_icon_one;
                    else if(s1.equals("02"))
                        b=R.drawable.xbp_kuaisan_icon_two;
                    else if(s1.equals("03"))
                        b=R.drawable.xbp_kuaisan_icon_three;
                    else if(s1.equals("04"))
                        b=R.drawable.xbp_kuaisan_icon_four;
                    else if(s1.equals("05"))
                        b=R.drawable.xbp_kuaisan_icon_five;
                    else if(s1.equals("06"))
                        b=R.drawable.xbp_kuaisan_icon_six;
                    else
                        b=R.drawable.xbp_kuaisan_icon_one;
                    button.setBackgroundResource(b);
                } else
                {
                    button.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
                }
                button.setVisibility(View.VISIBLE);
            }

            for(int l = s; l < ball1.getChildCount(); l++)
                ((Button)ball1.getChildAt(l)).setVisibility(View.GONE);

            if(ball2 != null)
                ball2.setVisibility(View.GONE);
        } else
        {
            if(ball2 != null)
                ball2.setVisibility(View.VISIBLE);
            String s2 = betItems.substring(0, i);
            // a leading blank entry leaves the first blue slot empty
            String s3 = " ," + betItems.substring(i + 1);
            String as1[] = s2.split(",");
            // The blank entry counts toward the cap of 14, so at most 13 real second-group balls
            // appear; "+01,02" gives [" ", "01", "02"], three slots with the first one hidden.
            String as2[] = s3.split(",");
            int j_1;
            if(as1.length > 14)
                j_1 = 14;
            else
                j_1 = as1.length;
            int k_1;
            if(as2.length > 14)
                k_1 = 14;
            else
                k_1 = as2.length;
            for(int l_1 = 0; l_1 < j_1; l_1++)
            {
                Button button2 = (Button)ball1.getChildAt(l_1);
                button2.setText(as1[l_1]);
                button2.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
                button2.setVisibility(View.VISIBLE);
            }

            for(int i1 = j_1; i1 < ball1.getChildCount(); i1++)
                ((Button)ball1.getChildAt(i1)).setVisibility(View.GONE);

            for(int j1 = 0; j1 < k_1; j1++)
            {
                Button button3 = (Button)ball2.getChildAt(j1);
                button3.setText(as2[j1]);
                button3.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
                // INVISIBLE rather than GONE keeps the slot's width, which shifts the real balls
                // one position along; any entry that is exactly one space is treated the same way.
                if(as2[j1].equals(" ")){
                	button3.setVisibility(View.INVISIBLE);
                }else{
                	button3.setVisibility(View.VISIBLE);
                }
            }

            for(int k1 = k_1; k1 < ball2.getChildCount(); k1++)
                ((Button)ball2.getChildAt(k1)).setVisibility(View.GONE);
        }
    }

    /**
     * Same inclusive, order-independent test as isBetween.
     */
    public static boolean isBetween2(double d, double d1, double d2)
    {
        return d >= d1 && d <= d2 || d <= d1 && d >= d2;
    }

    /**
     * RGB_565 stores two bytes per pixel instead of four and drops alpha, so a 100x100 image needs
     * 20,000 bytes instead of 40,000; the purgeable and shareable flags let the decoder release
     * pixel memory and share the input.
     */
    public static Bitmap loadRawBitmap(Context context, int i)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        java.io.InputStream inputstream = context.getResources().openRawResource(i);
        return BitmapFactory.decodeStream(inputstream, null, options);
    }

    /**
     * Same lookup as getMacAddress3, but an empty result is normalised to "".
     */
    public static String getMacAddressOrEmpty(Context context)
    {
        WifiManager wifimanager = (WifiManager)context.getSystemService("wifi");
        WifiInfo wifiinfo = wifimanager.getConnectionInfo();
        String s = wifiinfo.getMacAddress();
        if(StringUtils.isEmpty((Object)s))
            s = "";
        return s;
    }

    /**
     * Digests the default-charset bytes of s and returns them as lowercase hex, two characters per
     * byte with the high nibble first; if the algorithm cannot be obtained the exception is logged
     * and "" is returned.
     */
    public static String computeDigestHex(String s)
    {
        String s1 = "";
        try
        {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            messagedigest.update(s.getBytes());
            byte abyte0[] = messagedigest.digest();
            if(abyte0 == null)
                return s1;
            StringBuffer stringbuffer = new StringBuffer(abyte0.length * 2);
            for(int i = 0; i < abyte0.length; i++)
            {
                byte byte0 = abyte0[i];
                // The shift of a negative byte sign-extends, but the 0xf mask keeps only the
                // nibble: byte 0xA5 (-91) gives 'a' then '5'.
                stringbuffer.append("0123456789abcdef".charAt(byte0 >> 4 & 0xf)).append("0123456789abcdef".charAt(byte0 & 0xf));
            }

            s1 = stringbuffer.toString();
        }
        catch(NoSuchAlgorithmException nosuchalgorithmexception)
        {
            nosuchalgorithmexception.printStackTrace();
        }
        return s1;
    }

    /**
     * Sets the rank text first, then the colour and background by suit (1 and 3 black, 2 and 4
     * red); an unknown suit returns early, leaving the new text with the old colour and
     * background.
     */
    private static void setKaijiangCardStyle(TextView textview, String as[])
    {
        if(as.length < 2)
            return;
        int type = Integer.parseInt(as[0].trim());
        int h = Integer.parseInt(as[1].trim());
        textview.setText(LotteryUtil.getRankText(type));
        int drawid;
        int txtcolor;
        switch(h)
        {
        case 1: // '\001'
            txtcolor = R.color.black;
            drawid = R.drawable.xbp_kaijiang_heitao;
            break;

        case 2: // '\002'
            txtcolor = R.color.red;
            drawid = R.drawable.xbp_kaijiang_hongtao;
            break;

        case 3: // '\003'
            txtcolor = R.color.black;
            drawid = R.drawable.xbp_kaijiang_meihua;
            break;

        case 4: // '\004'
            txtcolor = R.color.red;
            drawid = R.drawable.xbp_kaijiang_fangkuai;
            break;
        default:
            return;
        }
        textview.setTextColor(CaiboApp.getInstance().getResources().getColor(txtcolor));
        textview.setBackgroundResource(drawid);
    }

    /**
     * Outlined version of fillZucaiBalls: a stroke background with touzhu_del text colour, the
     * same cap of 14 and the same unconditional hiding of ball2.
     */
    public static void fillRedBalls(String balls, LinearLayout ball1, LinearLayout ball2)
    {
        String as[] = balls.split(",");
        int i;
        if(as.length >= 14)
            i = 14;
        else
            i = as.length;
        for(int j = 0; j < i; j++)
        {
            Button button = (Button)ball1.getChildAt(j);
            button.setText(as[j]);
            button.setBackgroundResource(R.drawable.lotterylist_zucai_stroke);
            button.setVisibility(View.VISIBLE);
            button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.touzhu_del));
        }

        for(int k = i; k < ball1.getChildCount(); k++)
            ((Button)ball1.getChildAt(k)).setVisibility(View.GONE);

        ball2.setVisibility(View.GONE);
    }

    /**
     * Same flow as fillPokerResult, but each card goes through setPokerCardStyle, the variant with
     * per-suit backgrounds and no compound icon.
     */
    public static void showPokerResult(String betItems, LinearLayout layout, TextView extra)
    {
        String as[] = betItems.split(",");
        TextView textView1 = (TextView)layout.getChildAt(0);
        TextView textView2 = (TextView)layout.getChildAt(1);
        TextView textView3 = (TextView)layout.getChildAt(2);
        textView1.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView1.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        if(as.length == 3)
        {
            String as1[] = as[0].split(":");
            String as2[] = as[1].split(":");
            String as3[] = as[2].split(":");
            setPokerCardStyle(textView1, as1);
            setPokerCardStyle(textView2, as2);
            setPokerCardStyle(textView3, as3);
        }
        extra.setVisibility(View.VISIBLE);
        extra.setText(LotteryUtil.getResultText(as));
    }

    /**
     * Same branching as fillBetBalls using the lotterylist ball drawables and kuaisan_icon dice
     * images; every shown ball gets white text, so its colour does not depend on the layout's
     * earlier state.
     */
    public static void fillBallsWithIcons(String betItems, String playType, LinearLayout ball1, LinearLayout ball2)
    {
        int i = betItems.indexOf("+");
        if(i == -1)
        {
            String as[] = betItems.split(",");
            int s;
            if(as.length >= 14)
                s = 14;
            else
                s = as.length;
            for(int j = 0; j < s; j++)
            {
                Button button = (Button)ball1.getChildAt(j);
                button.setText(as[j]);
                if(playType.equals("011") &&
                        !as[j].equals("19") && !as[j].equals("20"))
                    button.setBackgroundResource(R.drawable.lotterylist_blueball);
                else if(playType.equals("012") || playType.equals("013") || playType.equals("019"))
                {
                    button.setText("");
                    String s1 = as[j];
                    int b;
                    if(s1.equals("01"))
                        b=R.drawable.kuaisan_icon_one;
                    else if(s1.equals("02"))
                        b=R.drawable.kuaisan_icon_two;
                    else if(s1.equals("03"))
                        b=R.drawable.kuaisan_icon_three;
                    else if(s1.equals("04"))
                        b=R.drawable.kuaisan_icon_four;
                    else if(s1.equals("05"))
                        b=R.drawable.kuaisan_icon_five;
                    else if(s1.equals("06"))
                        b=R.drawable.kuaisan_icon_six;
                    else
                        b=R.drawable.kuaisan_icon_one;
                    button.setBackgroundResource(b);
                } else
                {
                    button.setBackgroundResource(R.drawable.lotterylist_redball);
                }
                button.setVisibility(View.VISIBLE);
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.white));
            }

            for(int l = s; l < ball1.getChildCount(); l++)
                ((Button)ball1.getChildAt(l)).setVisibility(View.GONE);

            if(ball2 != null)
                ball2.setVisibility(View.GONE);
        } else
        {
            if(ball2 != null)
                ball2.setVisibility(View.VISIBLE);
            String s2 = betItems.substring(0, i);
            String s3 = betItems.substring(i + 1);
            String as1[] = s2.split(",");
            String as2[] = s3.split(",");
            int j_1;
            if(as1.length > 14)
                j_1 = 14;
            else
                j_1 = as1.length;
            int k_1;
            if(as2.length > 14)
                k_1 = 14;
            else
                k_1 = as2.length;
            for(int l_1 = 0; l_1 < j_1; l_1++)
            {
                Button button2 = (Button)ball1.getChildAt(l_1);
                button2.setText(as1[l_1]);
                button2.setBackgroundResource(R.drawable.lotterylist_redball);
                button2.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.white));
                button2.setVisibility(View.VISIBLE);
            }

            for(int i1 = j_1; i1 < ball1.getChildCount(); i1++)
                ((Button)ball1.getChildAt(i1)).setVisibility(View.GONE);

            for(int j1 = 0; j1 < k_1; j1++)
            {
                Button button3 = (Button)ball2.getChildAt(j1);
                button3.setText(as2[j1]);
                button3.setBackgroundResource(R.drawable.lotterylist_blueball);
                button3.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.white));
                button3.setVisibility(View.VISIBLE);
            }

            for(int k1 = k_1; k1 < ball2.getChildCount(); k1++)
                ((Button)ball2.getChildAt(k1)).setVisibility(View.GONE);
        }
    }

    /**
     * Device id from the telephony service, with an empty result normalised to "".
     */
    public static String getDeviceIdOrEmpty(Context context)
    {
        TelephonyManager telephonymanager = (TelephonyManager)context.getSystemService("phone");
        String s = telephonymanager.getDeviceId();
        if(StringUtils.isEmpty((Object)s))
            s = "";
        return s;
    }

    /**
     * Reads the value that saveThumbRecord stored for a key: a missing file gives "1", and
     * otherwise every line is scanned and the last line starting with s wins. Matching is by
     * prefix, so s = "ab" also matches a line "abc=5". The value is taken after the last '=', so
     * "k=a=b" yields "b", and an existing file with no match returns an empty string.
     */
    public static String readThumbValue(String s)
    {
        String key = new String();
        String thumb = new String();
        File file = new File(DownloadManageActivity.downloadDir + "thumb.txt");

        if(!file.exists()){
            thumb = "1";
        }else{
            try
            {
                BufferedReader bufferedreader = new BufferedReader(new FileReader(file));
                while((key = bufferedreader.readLine()) != null)
                {
                    if(!key.startsWith(s))
                        continue;
                    thumb = key.substring(key.lastIndexOf("=") + 1);
                }
            }
            catch(IOException ioexception)
            {
                ioexception.printStackTrace();
            }
        }
        return thumb;
    }

    /**
     * Same flow as fillPokerResult, but each card goes through setPokerCardText, which shows black
     * text and a suit icon instead of a card background.
     */
    public static void fillPokerResultOther(String betItems, LinearLayout layout, TextView extra)
    {
        String as[] = betItems.split(",");
        TextView textView1 = (TextView)layout.getChildAt(0);
        TextView textView2 = (TextView)layout.getChildAt(1);
        TextView textView3 = (TextView)layout.getChildAt(2);
        textView1.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(CaiboApp.getInstance().getAssets(), "fonts/newnum.ttf"));
        textView1.getPaint().setFakeBoldText(true);
        textView2.getPaint().setFakeBoldText(true);
        textView3.getPaint().setFakeBoldText(true);
        if(as.length == 3)
        {
            String as1[] = as[0].split(":");
            String as2[] = as[1].split(":");
            String as3[] = as[2].split(":");
            setPokerCardText(textView1, as1);
            setPokerCardText(textView2, as2);
            setPokerCardText(textView3, as3);
        }
        extra.setVisibility(View.VISIBLE);
        extra.setText(LotteryUtil.getResultText(as));
    }

    /**
     * Same branching as fillBetBalls using stroke-outlined drawables; first-group and single-row
     * balls get touzhu_del text and second-group balls get touzhu_btn.
     */
    public static void fillStrokeBalls(String betItems, String playType, LinearLayout ball1, LinearLayout ball2)
    {
        int i = betItems.indexOf("+");
        if(i == -1)
        {
            String as[] = betItems.split(",");
            int s;
            if(as.length >= 14)
                s = 14;
            else
                s = as.length;
            for(int j = 0; j < s; j++)
            {
                Button button = (Button)ball1.getChildAt(j);
                button.setText(as[j]);
                if(playType.equals("011") &&
                        !as[j].equals("19") && !as[j].equals("20"))
                    button.setBackgroundResource(R.drawable.lotterylist_bluestrokeball);
                else if(playType.equals("012") || playType.equals("013") || playType.equals("019"))
                {
                    button.setText("");
                    String s1 = as[j];
                    int b;
                    if(s1.equals("01"))
                        b=R.drawable.kuaisan_icon_one;
                    else if(s1.equals("02"))
                        b=R.drawable.kuaisan_icon_two;
                    else if(s1.equals("03"))
                        b=R.drawable.kuaisan_icon_three;
                    else if(s1.equals("04"))
                        b=R.drawable.kuaisan_icon_four;
                    else if(s1.equals("05"))
                        b=R.drawable.kuaisan_icon_five;
                    else if(s1.equals("06"))
                        b=R.drawable.kuaisan_icon_six;
                    else
                        b=R.drawable.kuaisan_icon_one;
                    button.setBackgroundResource(b);
                } else
                {
                    button.setBackgroundResource(R.drawable.lotterylist_redstrokeball);
                }
                button.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.touzhu_del));
                button.setVisibility(View.VISIBLE);
            }

            for(int l = s; l < ball1.getChildCount(); l++)
                ((Button)ball1.getChildAt(l)).setVisibility(View.GONE);

            if(ball2 != null)
                ball2.setVisibility(View.GONE);
        } else
        {
            if(ball2 != null)
                ball2.setVisibility(View.VISIBLE);
            String s2 = betItems.substring(0, i);
            String s3 = betItems.substring(i + 1);
            String as1[] = s2.split(",");
            String as2[] = s3.split(",");
            int j_1;
            if(as1.length > 14)
                j_1 = 14;
            else
                j_1 = as1.length;
            int k_1;
            if(as2.length > 14)
                k_1 = 14;
            else
                k_1 = as2.length;
            for(int l_1 = 0; l_1 < j_1; l_1++)
            {
                Button button2 = (Button)ball1.getChildAt(l_1);
                button2.setText(as1[l_1]);
                button2.setBackgroundResource(R.drawable.lotterylist_redstrokeball);
                button2.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.touzhu_del));
                button2.setVisibility(View.VISIBLE);
            }

            for(int i1 = j_1; i1 < ball1.getChildCount(); i1++)
                ((Button)ball1.getChildAt(i1)).setVisibility(View.GONE);

            for(int j1 = 0; j1 < k_1; j1++)
            {
                Button button3 = (Button)ball2.getChildAt(j1);
                button3.setText(as2[j1]);
                button3.setBackgroundResource(R.drawable.lotterylist_bluestrokeball);
                button3.setTextColor(CaiboApp.getInstance().getResources().getColor(R.color.touzhu_btn));
                button3.setVisibility(View.VISIBLE);
            }

            for(int k1 = k_1; k1 < ball2.getChildCount(); k1++)
                ((Button)ball2.getChildAt(k1)).setVisibility(View.GONE);
        }
    }

    /**
     * Checks only network type 0, which the platform defines as the mobile type; Wi-Fi is not
     * considered, and CONNECTING counts as connected. A null NetworkInfo returns false.
     */
    public static boolean isNetworkConnected(Context context)
    {
        boolean flag = false;
        ConnectivityManager connectivitymanager = (ConnectivityManager)context.getSystemService("connectivity");
        NetworkInfo networkinfo = connectivitymanager.getNetworkInfo(0);
        if(networkinfo == null)
            return flag;
        NetworkInfo.State state = networkinfo.getState();
        if(state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING)
            flag = true;
        return flag;
    }

    /**
     * Takes the part before the first space, parses it as year-month-day and returns it together
     * with a weekday label picked by index, Sunday 0 through Saturday 6. Any parse failure is
     * caught and logged, and both array slots are then left null.
     */
    public static String[] splitDateWeekday(String result)
    {
    	String week = "";
        String as[] = new String[2];
        try{
	        String weekLibs[] = {"", "", "", "", "", "", ""};
	        String gameTimes[] = result.split(" ");
	        String date[] = gameTimes[0].split("-");
	
	        Date d = new Date(Integer.parseInt(date[0]) - 1900, Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
	        Calendar currDate = Calendar.getInstance();
	        currDate.setTime(d);
	        int i = currDate.get(Calendar.DAY_OF_WEEK) - 1;
	        if(i < 0)
	            i = 0;
	        week = weekLibs[i];    
	        as[0] = gameTimes[0];
	        as[1] = week;       
        }catch(Exception e){
        	e.printStackTrace();
        }
        return as;
    }

    /**
     * Compares the start of the subscriber id from getSubscriberIdOrDefault against four fixed
     * five-digit codes in order; exceptions from the telephony lookup are caught and the initial
     * value is returned. The fifteen-digit default matches none of the codes.
     */
    public static String getCarrierName(Context context)
    {
        String carrierName = "";
        try
        {
            String simCode = getSubscriberIdOrDefault(context);
            if(simCode.startsWith("46000"))
                carrierName = "";
            else
            if(simCode.startsWith("46002"))
                carrierName = "";
            else
            if(simCode.startsWith("46001"))
                carrierName = "";
            else
            if(simCode.startsWith("46003"))
                carrierName = "";
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return carrierName;
    }

    /**
     * Keeps at most two characters after the first '.', without rounding: "3.14159" becomes
     * "3.14", while "3.1" and "12" are returned unchanged; null becomes "".
     */
    public static String truncateDecimal(String input)
    {
        if(input == null)
        {
            input = "";
        } else
        {
            int i2 = input.indexOf(".");
            if(i2 != -1 && i2 + 2 + 1 <= input.length())
                input = input.substring(0, i2 + 1 + 2);
        }
        return input;
    }

    /** 拨打电话 number（需要 CALL_PHONE 权限；context 须为 Activity） */
    public static void callPhone(Context context, String number)
    {
        // The number is appended to the tel: scheme as given, and ACTION_CALL places the call
        // directly instead of opening the dialer.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        context.startActivity(intent);
    }

    /**
     * Builds a yes/no dialog whose positive button passes the context to CallPhoneClickListener;
     * the negative button has no listener, so it only closes the dialog. The dialog has to be
     * shown from the UI thread with a context that can host a dialog.
     */
    public static void showCallDialog(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("\u662f\u5426\u9700\u8981\u62E8\u6253\u661f\u8fb0\u7535\u8BDD");
        builder.setPositiveButton("", new CallPhoneClickListener(context));
        builder.setNegativeButton("", null);
        builder.show();
    }

}
