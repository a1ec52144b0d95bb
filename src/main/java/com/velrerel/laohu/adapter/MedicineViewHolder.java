/*
 * Keeps the name, producer and price views of one medicine row for reuse.
 */
package com.velrerel.laohu.adapter;

import android.widget.TextView;

class MedicineViewHolder {

    TextView nameView;

    TextView producerView;
    
    TextView priceView;

    final MedicineAdapter adapter;

    MedicineViewHolder(final MedicineAdapter adapter) {
        this.adapter = adapter;
    }
}
