/*
 * Pages the leconecrit screen back or forward on a click by changing its currentPage and then
 * calling showCurrentPage. which 0 goes back, and any other value goes forward.
 */
package app.ui;

import android.view.View;

import com.melreno.monir.mabaseclient02.leconecrit;

public final class ConecritPageNavListener implements View.OnClickListener {
    public final int which;
    public final leconecrit activity;

    public ConecritPageNavListener(leconecrit leconecritVar, int which) {
        this.which = which;
        this.activity = leconecritVar;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        leconecrit leconecritVar = this.activity;
        switch (this.which) {
            case 0:
                int page = leconecritVar.currentPage;
                // On page 0 a back click does nothing and nothing is redrawn.
                if (page > 0) {
                    leconecritVar.currentPage = page - 1;
                    leconecritVar.showCurrentPage();
                    return;
                }
                return;
            default:
                int current = leconecritVar.currentPage;
                // currentPage stays below pageCount. Example: with pageCount 3 and currentPage 1
                // it becomes 2, and a further click leaves it at 2.
                if (current < leconecritVar.pageCount - 1) {
                    leconecritVar.currentPage = current + 1;
                    leconecritVar.showCurrentPage();
                    return;
                }
                return;
        }
    }
}
