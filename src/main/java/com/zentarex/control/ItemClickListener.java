/*
 * Handles a tap on one option button of a screening grid. It changes the checked state of the
 * tapped item and of the other items in the same group, following rules chosen by the tapped
 * item's type code, then redraws the grid and reports the change. It reads the adapter's enabled
 * flag, group, listener and context directly, so the adapter's getView builds one per bound item.
 * When the adapter is disabled, a tap does nothing at all.
 */
package com.zentarex.control;

import android.view.View;
import android.widget.Toast;

final class ItemClickListener implements View.OnClickListener
{
    /**
     * Its group holds the sibling items that the rules below rewrite.
     */
    final ScreeningItemAdapter adapter;
    final OptionItem item;

    ItemClickListener(ScreeningItemAdapter adapter, OptionItem item)
    {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        // A disabled adapter ignores the whole tap, including the redraw and the item callback at
        // the end.
        if (adapter.enabled)
        {
            // Type 1 toggles itself and copies its new state to every item except type 4 items.
            // Type 7 items end unchecked either way: checking clears them, and unchecking also
            // sets them false. For example, checking a type 1 item checks all type 2 and type 3
            // siblings and clears a checked type 7 one.
            if (item.getType() == 1)
            {
                item.setChecked(!item.isChecked());
                
                for (int i = 0; i < adapter.group.getItems().size(); i++)
                {
                    OptionItem object = adapter.group.getItems().get(i);
                    if (object.getType() != 4)
                    {
                        if (object.getType() == 7 && item.isChecked())
                        {
                            object.setChecked(false);
                        }
                        else
                        {
                            adapter.group.getItems().get(i).setChecked(item.isChecked());
                        }
                    }
                }
            }
            else if (item.getType() == 2 || item.getType() == 6)
            {
                // Types 2 and 6 behave like radio buttons. Tapping one that is already checked
                // changes nothing; otherwise every item in the group is cleared first, so this
                // item is the only one left checked.
                if (!item.isChecked())
                {
                    for (int i = 0; i < adapter.group.getItems().size(); i++)
                    {
                        adapter.group.getItems().get(i).setChecked(false);
                    }
                    item.setChecked(true);

                    // Only index 6 sends its label to the adapter's listener, under code 5.
                    if (item.getIndex() == 6)
                    {
                        adapter.listener.onSelect(5, item.getLabel());
                    }
                }
            }
            else if (item.getType() == 3)
            {
                // Type 3 toggles on its own. Checking it clears any type 7 items; unchecking it
                // leaves the others as they were.
                item.setChecked(!item.isChecked());

                if (item.isChecked())
                {
                    for (int i = 0; i < adapter.group.getItems().size(); i++)
                    {
                        OptionItem object = adapter.group.getItems().get(i);
                        
                        if(object.getType() == 7)
                            object.setChecked(false);
                    }
                }

                // Index 5 sends its new checked state through the adapter listener, also under
                // code 5.
                if (item.getIndex() == 5)
                {
                    adapter.listener.onSelect(5, item.isChecked());
                }
            }
            else if(item.getType() == 7)
            {
                // Type 7 mirrors type 3: checking it clears every type 1 and type 3 item in the
                // group.
                item.setChecked(!item.isChecked());
                
                if (item.isChecked())
                {
                    for (int i = 0; i < adapter.group.getItems().size(); i++)
                    {
                        OptionItem object = adapter.group.getItems().get(i);
                        
                        if(object.getType() == 3 || object.getType() == 1)
                            object.setChecked(false);
                    }
                }
            }
            else if (item.getType() == 4)
            {
                // Type 4 checks every non-4 item with the same index and clears all the rest,
                // including itself and any other type 4 item. It therefore never stays checked.
                for (int i = 0; i < adapter.group.getItems().size(); i++)
                {
                    OptionItem object = adapter.group.getItems().get(i);
                    if (object.getIndex() == item.getIndex())
                    {
                        if(object.getType() != 4)
                            object.setChecked(true);
                        else
                        {
                            object.setChecked(false);
                        }
                    }
                    else
                    {
                        object.setChecked(false);
                    }
                }
            }
            else if (item.getType() == 5)
            {
                Toast.makeText(adapter.context, "稍后上线,尽请期待", Toast.LENGTH_SHORT).show();
            }
            // the "coming soon" option leaves the grid untouched
            if (item.getType() != 5)
            {
                adapter.notifyDataSetChanged();
            }

            if (item.callback != null)
            {
                // This reports the state after the rules above have run, so a type 4 item always
                // reports false here.
                item.callback.onSelect(item.getType(), item.getIndex(), item.isChecked());
            }
        }
    }
}
