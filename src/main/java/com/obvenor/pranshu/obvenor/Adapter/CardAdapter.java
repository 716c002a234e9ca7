/*
 * Binds a list of Card objects to a list view, one row per card showing its name and a thumbnail
 * drawable. The adapter keeps the very list object it is given, so Add and Update also change the
 * caller's list before asking attached views to redraw.
 */
package com.obvenor.pranshu.obvenor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvenor.pranshu.obvenor.Model.Card;
import com.obvenor.pranshu.obvenor.R;

import java.util.List;

public class CardAdapter extends ArrayAdapter<Card> {

    private List<Card> cCards;

    private Context mContext;

    public CardAdapter (Context context, List<Card> cards) {
        super(context, R.layout.row_card_list, cards);
        cCards = cards;
    }


    @Override
    public int getCount() {
        return cCards.size();
    }

    @Override
    public Card getItem(int position) {
        // Positions at or past the end return null instead of throwing; with 3 cards, position 3
        // yields null.
        return (position < cCards.size() ? cCards.get(position) : null);

    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever cards are added or the list is
        // cleared.
        return position;
    }

    public void Add(Card _card) {
        cCards.add(_card);
        notifyDataSetChanged();
    }

    public void Update() {
        cCards.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        Holder mHolder = null;

        Card mCard = getItem(position);

        // A row is inflated only when no recycled view is offered; its child views are cached in a
        // Holder tag so reused rows skip the findViewById lookups.
        if (v == null) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.row_card_list,null);

            mHolder = new Holder();

            mHolder.Name = (TextView) v.findViewById(R.id.textCardName);
            mHolder.Thumbnail = (ImageView) v.findViewById(R.id.card_image_thumbnail);




            v.setTag(mHolder);
        } else {

            mHolder = (Holder) v.getTag();
        }

        if (mHolder.Name != null) {

            mHolder.Name.setText(mCard.getcCardName());
        }


        if (mHolder.Thumbnail != null) {

            mHolder.Thumbnail.setImageDrawable(mCard.getThumbnail(getContext()));
        }


        return v;
    }


    public class Holder {

        private TextView Name;

        private ImageView Thumbnail;
    }


}
