/*
 * Moves the affttesmatiers screen one page back or forward on a click by changing its currentPage
 * and then calling showCurrentPage to redraw. The which value picks the direction: 0 goes back,
 * and any other value goes forward.
 */
package app.ui;

import android.view.View;

import com.melreno.monir.mabaseclient02.affttesmatiers;

public final class AffPageNavListener implements View.OnClickListener {
    public final int which;
    public final affttesmatiers activity;

    public AffPageNavListener(affttesmatiers affttesmatiersVar, int which) {
        this.which = which;
        this.activity = affttesmatiersVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        affttesmatiers affttesmatiersVar = this.activity;
        switch (this.which) {
            case 0:
                int page = affttesmatiersVar.currentPage;
                // The lower bound keeps currentPage at 0 or above; on the first page the click
                // changes nothing and nothing is redrawn.
                if (page > 0) {
                    affttesmatiersVar.currentPage = page - 1;
                    affttesmatiersVar.showCurrentPage();
                    return;
                }
                return;
            default:
                int current = affttesmatiersVar.currentPage;
                // Example: with pageCount 5 and currentPage 4, the test 4 < 4 fails, so the last
                // page stays shown.
                if (current < affttesmatiersVar.pageCount - 1) {
                    affttesmatiersVar.currentPage = current + 1;
                    affttesmatiersVar.showCurrentPage();
                    return;
                }
                return;
        }
    }
}
