/*
 * On a click in the ttesmatieres screen, opens affttesmatiers for the chosen item. Each branch
 * writes an index to selectedIndex, sends it as the nummatiers extra together with the activity's
 * current chapterIndex as numjiha, and starts the screen with request code 0. which 1 to 8 map to
 * indices 0 to 7, which 0 maps to 9, and every other value maps to 8. chapterIndex is only read
 * here, so whatever the activity holds at click time is forwarded unchanged.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.melreno.monir.mabaseclient02.affttesmatiers;
import com.melreno.monir.mabaseclient02.ttesmatieres;

public final class MatiersClickListener implements View.OnClickListener {
    public final int which;
    public final ttesmatieres activity;

    public MatiersClickListener(ttesmatieres ttesmatieresVar, int which) {
        this.which = which;
        this.activity = ttesmatieresVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ttesmatieres ttesmatieresVar = this.activity;
        switch (this.which) {
            case 0:
                // which 0 takes the last index, 9, rather than 0.
                ttesmatieresVar.selectedIndex = 9;
                Intent intent = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                // selectedIndex is written first and then read back, so the extra always equals
                // the stored field.
                intent.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                // numjiha does not depend on which. Example: with chapterIndex 3 and which 2, the
                // started screen gets nummatiers 1 and numjiha 3.
                intent.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                // All branches share request code 0.
                ttesmatieresVar.startActivityForResult(intent, 0);
                break;
            case 1:
                // which 1 gives index 0; from here through case 8 the index is which minus one.
                ttesmatieresVar.selectedIndex = 0;
                Intent intent2 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent2.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent2.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent2, 0);
                break;
            case 2:
                ttesmatieresVar.selectedIndex = 1;
                Intent intent3 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent3.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent3.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent3, 0);
                break;
            case 3:
                ttesmatieresVar.selectedIndex = 2;
                Intent intent4 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent4.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent4.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent4, 0);
                break;
            case 4:
                ttesmatieresVar.selectedIndex = 3;
                Intent intent5 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent5.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent5.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent5, 0);
                break;
            case 5:
                ttesmatieresVar.selectedIndex = 4;
                Intent intent6 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent6.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent6.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent6, 0);
                break;
            case 6:
                ttesmatieresVar.selectedIndex = 5;
                Intent intent7 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent7.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent7.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent7, 0);
                break;
            case 7:
                ttesmatieresVar.selectedIndex = 6;
                Intent intent8 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent8.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent8.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent8, 0);
                break;
            case 8:
                ttesmatieresVar.selectedIndex = 7;
                Intent intent9 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent9.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent9.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent9, 0);
                break;
            // Values outside 0 to 8, such as 9 or -1, land here and send nummatiers 8 along with
            // the same numjiha.
            default:
                ttesmatieresVar.selectedIndex = 8;
                Intent intent10 = new Intent(ttesmatieresVar.getBaseContext(), affttesmatiers.class);
                intent10.putExtra("nummatiers", ttesmatieresVar.selectedIndex);
                intent10.putExtra("numjiha", ttesmatieresVar.chapterIndex);
                ttesmatieresVar.startActivityForResult(intent10, 0);
                break;
        }
    }
}
