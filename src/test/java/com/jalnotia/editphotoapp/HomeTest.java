package com.jalnotia.editphotoapp;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void earnPointShowsItsLayout() {
        Earn_Point earn = Robolectric.buildActivity(Earn_Point.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) earn.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Watch And Earn", ((TextView) root.getChildAt(0)).getText().toString());
    }
}
