/*
 * Holds references to the views of one row in the blog details list and has no logic of its own.
 * It has an empty constructor and 27 package-private view fields, and each field stays null until
 * the code that builds the row assigns it.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.widget.RichTextView;

final class BlogViewHolder {
    Button bottomButton;
    ImageView imageView1;
    ImageView imageView2;
    ImageView imageView3;
    TextView textView1;
    ImageView imageView4;
    ImageView imageView5;
    TextView textView2;
    RichTextView richText1;
    ImageView imageView6;
    LinearLayout linearLayout1;
    RichTextView richText2;
    ImageView imageView7;
    RelativeLayout relativeLayout1;
    TextView textView3;
    ImageView imageView8;
    LinearLayout linearLayout2;
    TextView textView4;
    TextView textView5;
    LinearLayout linearLayout3;
    RichTextView richText3;
    TextView textView6;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    Button button1;
    Button button2;
    Button button3;

    BlogViewHolder() {
	}
}
