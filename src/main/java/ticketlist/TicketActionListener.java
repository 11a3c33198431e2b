/*
 * One callback for every row button; the implementer tells the buttons apart by view id and
 * receives that row's ticket.
 */
package ticketlist;

import android.view.View;

import cambista.sportingplay.info.cambistamobile.entities.relatorio.DadosListagembilhetes;

/**
 * Receives the clicks on a ticket row's buttons, told apart by the clicked view.
 */
public interface TicketActionListener {
	void onTicketAction(View view, DadosListagembilhetes ticket);
}
