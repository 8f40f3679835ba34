/*
 * From acceuil, opens ttesmatieres for the chosen subject on a click. Each branch sets the
 * activity's selectedIndex, passes it as the numjiha extra, and starts the screen with request
 * code 0. which 0, 1 and 2 give 9, 10 and 11; which 3 to 10 give 0 to 7; and any other value gives
 * 8. So each index from 0 to 11 is reached by exactly one which value from 0 to 11.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.melreno.monir.mabaseclient02.acceuil;
import com.melreno.monir.mabaseclient02.ttesmatieres;

public final class SubjectClickListener implements View.OnClickListener {
    public final int which;
    public final acceuil activity;

    public SubjectClickListener(acceuil acceuilVar, int which) {
        this.which = which;
        this.activity = acceuilVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        acceuil acceuilVar = this.activity;
        switch (this.which) {
            case 0:
                // The first three buttons take the top indices, 9 to 11.
                acceuilVar.selectedIndex = 9;
                Intent intent = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                // The extra repeats the field just written, so the two always agree.
                intent.putExtra("numjiha", acceuilVar.selectedIndex);
                // Every branch uses the same request code, 0.
                acceuilVar.startActivityForResult(intent, 0);
                break;
            case 1:
                acceuilVar.selectedIndex = 10;
                Intent intent2 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent2.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent2, 0);
                break;
            case 2:
                acceuilVar.selectedIndex = 11;
                Intent intent3 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent3.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent3, 0);
                break;
            case 3:
                // From which 3 on, the index is which minus 3. For example, which 7 gives 4.
                acceuilVar.selectedIndex = 0;
                Intent intent4 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent4.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent4, 0);
                break;
            case 4:
                acceuilVar.selectedIndex = 1;
                Intent intent5 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent5.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent5, 0);
                break;
            case 5:
                acceuilVar.selectedIndex = 2;
                Intent intent6 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent6.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent6, 0);
                break;
            case 6:
                acceuilVar.selectedIndex = 3;
                Intent intent7 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent7.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent7, 0);
                break;
            case 7:
                acceuilVar.selectedIndex = 4;
                Intent intent8 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent8.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent8, 0);
                break;
            case 8:
                acceuilVar.selectedIndex = 5;
                Intent intent9 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent9.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent9, 0);
                break;
            case 9:
                acceuilVar.selectedIndex = 6;
                Intent intent10 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent10.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent10, 0);
                break;
            case 10:
                acceuilVar.selectedIndex = 7;
                Intent intent11 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent11.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent11, 0);
                break;
            // which 11, and any value outside 0 to 10, land here and give index 8.
            default:
                acceuilVar.selectedIndex = 8;
                Intent intent12 = new Intent(acceuilVar.getBaseContext(), ttesmatieres.class);
                intent12.putExtra("numjiha", acceuilVar.selectedIndex);
                acceuilVar.startActivityForResult(intent12, 0);
                break;
        }
    }
}
