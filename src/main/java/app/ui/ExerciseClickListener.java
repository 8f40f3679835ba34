/*
 * Opens the leconecrit screen for one exercise when a button on the lecons screen is clicked. The
 * which value picks an index, stores it in the activity's selectedIndex, passes that same value as
 * the numex extra, and then starts the screen with request code 0. The mapping is shifted by one:
 * which 1 to 8 give index 0 to 7, which 0 gives 9, and any other value gives 8.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.melreno.monir.mabaseclient02.leconecrit;
import com.melreno.monir.mabaseclient02.lecons;

public final class ExerciseClickListener implements View.OnClickListener {
    public final int which;
    public final lecons activity;

    public ExerciseClickListener(lecons leconsVar, int which) {
        this.which = which;
        this.activity = leconsVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        lecons leconsVar = this.activity;
        switch (this.which) {
            case 0:
                // which 0 maps to the highest index, 9, not to 0.
                leconsVar.selectedIndex = 9;
                Intent intent = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                // The extra is read back from selectedIndex after it is written, so the field and
                // the numex value always agree.
                intent.putExtra("numex", leconsVar.selectedIndex);
                // Every branch uses request code 0, so the code itself carries nothing about which
                // exercise was chosen.
                leconsVar.startActivityForResult(intent, 0);
                break;
            case 1:
                // Example: which 1 stores 0 and sends numex 0. The offset of one holds for cases 1
                // through 8.
                leconsVar.selectedIndex = 0;
                Intent intent2 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent2.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent2, 0);
                break;
            case 2:
                leconsVar.selectedIndex = 1;
                Intent intent3 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent3.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent3, 0);
                break;
            case 3:
                leconsVar.selectedIndex = 2;
                Intent intent4 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent4.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent4, 0);
                break;
            case 4:
                leconsVar.selectedIndex = 3;
                Intent intent5 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent5.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent5, 0);
                break;
            case 5:
                leconsVar.selectedIndex = 4;
                Intent intent6 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent6.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent6, 0);
                break;
            case 6:
                leconsVar.selectedIndex = 5;
                Intent intent7 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent7.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent7, 0);
                break;
            case 7:
                leconsVar.selectedIndex = 6;
                Intent intent8 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent8.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent8, 0);
                break;
            case 8:
                leconsVar.selectedIndex = 7;
                Intent intent9 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent9.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent9, 0);
                break;
            // Any which value outside 0 to 8, such as 9 or a negative number, falls here and opens
            // index 8.
            default:
                leconsVar.selectedIndex = 8;
                Intent intent10 = new Intent(leconsVar.getBaseContext(), leconecrit.class);
                intent10.putExtra("numex", leconsVar.selectedIndex);
                leconsVar.startActivityForResult(intent10, 0);
                break;
        }
    }
}
