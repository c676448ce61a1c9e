/*
 * Runs a guide made of three images: they sit in a GuideLayout pager, a row of dot ImageViews
 * marks the current page, and the try-now button opens Cp365HomeActivity and closes the guide.
 * initWeclome wires everything after setContentView. Each image is loaded through AppStorage with
 * a Transformation that scales it to the screen height. A page listener moves the disabled dot to
 * the selected page and shows guideThreeLayout only on or while dragging from the second page.
 * currentIndex and the dots array are shared state that setCurrentDot keeps in step.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Transformation;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

public class GuideActivity extends Activity
{
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guidemain);
        initWeclome();
    }

    GuideLayout switchLayout;
    LinearLayout indicatorLayout;
    LinearLayout guideThreeLayout;
    ImageView[] dots;// 小圆点图片
    /**
     * Taken from the child count of switchLayout; it also decides how many dots are read from
     * indicatorLayout.
     */
    int pageCount;// 屏幕数目

    int currentIndex;// 当前页面

    ImageView imageOne, imageTwo, imageThree;
    Button tryNowButton;
    DisplayMetrics displayMetrics ;
    private void initWeclome()
    {

        // Read before any image load, because GuideImageTransform takes the target height from
        // heightPixels here.
        displayMetrics = getResources().getDisplayMetrics();
        switchLayout = (GuideLayout) findViewById(R.id.switchLayoutID);
        indicatorLayout = (LinearLayout) findViewById(R.id.linerLayoutID);
        guideThreeLayout = (LinearLayout) findViewById(R.id.guide_three_ll);

        // 初始化页面
        imageOne = (ImageView) findViewById(R.id.guide_img_one);
        imageTwo = (ImageView) findViewById(R.id.guide_img_two);
        imageThree = (ImageView) findViewById(R.id.guide_img_three);

		AppStorage.loadImage(this, R.drawable.guide_one, imageOne, imageTransform);
        AppStorage.loadImage(this, R.drawable.guide_two, imageTwo, imageTransform);
        AppStorage.loadImage(this, R.drawable.guide_three, imageThree, imageTransform);

        tryNowButton = (Button) findViewById(R.id.trynow_btn);
        tryNowButton.setOnClickListener(new GuideClickListener());

        // 获取页面数量

        pageCount = switchLayout.getChildCount();

        // indicatorLayout must hold at least pageCount ImageView children, or the loop below fails
        // on a null or on the cast.
        dots = new ImageView[pageCount];

        // 循环取得小点图片
        for (int i = 0; i < pageCount; i++)
        {
            dots[i] = (ImageView) indicatorLayout.getChildAt(i);
            dots[i].setEnabled(true);
            // 给每个小点设置监听
            dots[i].setOnClickListener(new GuideClickListener());
            // 设置位置tag，方便取出与当前位置对应
            dots[i].setTag(i);
        }

        // 设置第1页
        currentIndex = 0;
        // A disabled dot marks the current page and all other dots stay enabled; this needs at
        // least one page.
        dots[currentIndex].setEnabled(false);

        switchLayout.setPageListener(new GuidePageListener());

    }



    /**
     *
     * 此处为适配不同分辨率的'图片适配工具'的回调
     */
    Transformation imageTransform = new GuideImageTransform(this);

    /**
     * Scales each guide bitmap to the full screen height and keeps its aspect ratio. For example,
     * a 720x1280 source on a 1920-pixel-high screen becomes 720*1920/1280 = 1080 wide and 1920
     * high.
     */
    static class GuideImageTransform implements Transformation
    {

        GuideActivity gactivity;

        public GuideImageTransform(GuideActivity guideActivity)
        {
            this.gactivity = guideActivity;
        }

        @Override
        public Bitmap transform(Bitmap source)
        {

            int width = source.getWidth();
            int height = source.getHeight();

            int newwidth = 1;
            int newheight = 1;

            newheight = gactivity.displayMetrics.heightPixels;
            newwidth = (width * newheight) / height;

            Bitmap newbmp = Bitmap.createScaledBitmap(source, newwidth, newheight, true);

            // createScaledBitmap can hand back the source when the size is unchanged, so the
            // source is recycled only when a new bitmap was made, as Picasso expects.
            if (newbmp != source)
            {
                source.recycle();
            }
            return newbmp;
        }

        @Override
        public String key()
        {
            // The screen height is part of the cache key, so results scaled for different heights
            // keep separate cache entries.
            return "guide_" + gactivity.displayMetrics.heightPixels;
        }

    }

    private class GuidePageListener implements OnPageChangeListener
    {

        @Override
        public void onPageScrollStateChanged(int state)
        {

        }

        /**
         * An offset of 0.05 or less hides guideThreeLayout. Otherwise it is shown while dragging
         * from position 1 and hidden while dragging from position 0; for example, position 1 with
         * offset 0.3 makes it visible. Other positions leave it unchanged.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            // positionOffset-滑动的百分比

            if (positionOffset <= 0.05f)
            {
                guideThreeLayout.setVisibility(View.INVISIBLE);
            }
            else if (position == 1)
            {
                guideThreeLayout.setVisibility(View.VISIBLE);
            }
            else if (position == 0)
            {
                guideThreeLayout.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public void onPageSelected(int position)
        {
            // Moves the disabled dot first, then sets guideThreeLayout for pages 0 and 1 and
            // leaves it as it is on any later page.
            setCurrentDot(position);
            if (position == 0)
            {
                guideThreeLayout.setVisibility(View.INVISIBLE);
            }
            else if (position == 1)
            {
                guideThreeLayout.setVisibility(View.VISIBLE);
            }
        }

    }

    private class GuideClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // Only the try-now button does anything; clicks on the dots end in the default branch.
            switch (view.getId())
            {
                case R.id.trynow_btn:
                    goHome();
                    break;
                default:
                    break;
            }
        }
    }

    /** 显示第 index 页的小点（供 GuideClickListener、GuidePageListener 调用） */
    static void showPage(GuideActivity activity, int index)
    {
        activity.setCurrentDot(index);
    }

    static void finishGuide(GuideActivity activity)
    {
        activity.goHome();
    }

    private void goHome()
    {
        startActivity(new Intent(this, Cp365HomeActivity.class));
        // finish() removes the guide, so Back from the home screen does not return to it.
        finish();
    }

    private void setCurrentDot(int positon)
    {
        // Positions outside 0..pageCount-1 never index dots, and a position that is already
        // current does nothing.
        if (positon < 0 || positon > pageCount - 1 || currentIndex == positon)
        {
            return;
        }

        // Re-enable the old dot before disabling the new one, then record the new index so the
        // next call knows which dot to restore.
        dots[currentIndex].setEnabled(true);
        dots[positon].setEnabled(false);

        currentIndex = positon;
    }
}
