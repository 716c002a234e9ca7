/*
 * Backs the shared list screen with card records, read through DatabaseCards and shown by
 * CardAdapter, and opens CreditDebitCardsDetailsFragment under section number 5. The base class
 * creates the adapter once in onCreate and calls Refresh on each resume and after a confirmed
 * delete.
 */
package com.obvenor.pranshu.obvenor.Fragment;

import android.widget.ListAdapter;

import com.obvenor.pranshu.obvenor.Adapter.CardAdapter;
import com.obvenor.pranshu.obvenor.Database.DatabaseCards;
import com.obvenor.pranshu.obvenor.Helpers.Enums;
import com.obvenor.pranshu.obvenor.Model.Card;

import java.util.ArrayList;

/**
 * The Credit/Debit Cards list, at drawer position 5; each row shows the card's thumbnail.
 */
public class CreditDebitCardsListFragment extends RecordListFragment {

    private DatabaseCards db;
    private CardAdapter adapter;

    public CreditDebitCardsListFragment() {
        super(Enums.FragmentEnums.CreditDebitCardsDetailsFragment, 5);
    }

    @Override
    protected ListAdapter CreateAdapter() {
        // The database is opened here because onCreate runs before the first Refresh.
        db = new DatabaseCards(getActivity());
        adapter = new CardAdapter(getActivity(), new ArrayList<Card>());
        return adapter;
    }

    @Override
    protected void Refresh() {
        adapter.Update();
        for (Card card : db.getAllCards()) {
            adapter.Add(card);
        }
    }

    @Override
    protected long GetRecordId(int position) {
        // The card's database id is what the details screen and deleteCard both expect.
        return adapter.getItem(position).getId();
    }

    @Override
    protected void DeleteRecord(long id) {
        db.deleteCard(id);
    }
}
