/*
 * Robolectric tests of the three chooser screens. Each click goes through the helper click, which
 * presses the button, takes the next started Intent from the activity's shadow and checks its
 * target class. The tests then check the int extras. acceuil's 12 buttons pass their index as
 * numjiha. ttesmatieres's 10 buttons pass nummatiers together with the numjiha they were started
 * with. lecons's 10 buttons pass numex.
 */
package com.melreno.monir.mabaseclient02;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChooserScreensTest {

    @Test
    public void chapterButtonsOpenSubjectsWithTheirIndex() {
        acceuil screen = Robolectric.buildActivity(acceuil.class).setup().get();
        for (int i = 0; i < 12; i++) {
            Intent next = click(screen, screen.buttons[i], ttesmatieres.class);
            // Button i must pass i. The default of −1 makes a missing extra fail the check.
            assertEquals(i, next.getIntExtra("numjiha", -1));
        }
    }

    @Test
    public void subjectButtonsOpenPagesWithTheirIndexAndTheChapter() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("numjiha", 4);
        ttesmatieres screen = Robolectric.buildActivity(ttesmatieres.class, intent).setup().get();
        // Button 8 is hidden but is still clicked in the loop below, because performClick runs the
        // listener whatever the visibility.
        assertEquals(View.INVISIBLE, screen.buttons[8].getVisibility());
        for (int i = 0; i < 10; i++) {
            Intent next = click(screen, screen.buttons[i], affttesmatiers.class);
            assertEquals(i, next.getIntExtra("nummatiers", -1));
            // The chapter value 4 from the starting intent must be passed on unchanged with every
            // subject.
            assertEquals(4, next.getIntExtra("numjiha", -1));
        }
    }

    @Test
    public void exerciseButtonsOpenExercisesWithTheirIndex() {
        lecons screen = Robolectric.buildActivity(lecons.class).setup().get();
        assertEquals(View.INVISIBLE, screen.buttons[8].getVisibility());
        for (int i = 0; i < 10; i++) {
            Intent next = click(screen, screen.buttons[i], leconecrit.class);
            assertEquals(i, next.getIntExtra("numex", -1));
        }
    }

    private static Intent click(Activity screen, Button button, Class<?> expected) {
        button.performClick();
        // getNextStartedActivity removes the intent it returns, so each click is checked against
        // its own start.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }
}
