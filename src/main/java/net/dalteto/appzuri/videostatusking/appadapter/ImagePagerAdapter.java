/*
 * Supplies a ViewPager with one page per quote string. instantiateItem inflates a page, binds the
 * adapter's own tv_quote field to that page's text view, sets the quote and adds the page to the
 * container. destroyItem removes the page, and isViewFromObject matches by identity because the
 * page view itself is the returned key.
 */
package net.dalteto.appzuri.videostatusking.appadapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import net.dalteto.appzuri.videostatusking.R;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    @BindView(R.id.tv_quotes)
    TextView tv_quote;
    private List<String> quotes;

    public ImagePagerAdapter(Context context,List<String> quotes) {
        this.context = context;
        this.quotes=quotes;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view=LayoutInflater.from(container.getContext()).inflate(R.layout.item_pager, container, false);
        // tv_quote is rebound on every call, so after this line it refers to the page being
        // created.
        ButterKnife.bind(this,view);
        tv_quote.setText(quotes.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);

    }

    @Override
    public int getCount() {
        return quotes.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
