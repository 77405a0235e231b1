/*
 * Callback that receives the tapped ResumeList entry and its adapter position.
 */
package com.elrenia.professionalresumemamker.Adapter;

import com.elrenia.professionalresumemamker.Model.ResumeList;

public interface OnItemClickListner {
    void onClick(ResumeList resumeLists, int position);
}
