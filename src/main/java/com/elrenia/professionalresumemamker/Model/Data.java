/*
 * Plain holder for one resume entry: a thumbnail reference, a career type and a resume id, all
 * strings set without validation.
 */
package com.elrenia.professionalresumemamker.Model;

public class Data {
    private String res_thumb;

    private String career_type;

    private String resume_id;

    public String getRes_thumb ()
    {
        return res_thumb;
    }

    public void setRes_thumb (String res_thumb)
    {
        this.res_thumb = res_thumb;
    }

    public String getCareer_type ()
    {
        return career_type;
    }

    public void setCareer_type (String career_type)
    {
        this.career_type = career_type;
    }

    public String getResume_id ()
    {
        return resume_id;
    }

    public void setResume_id (String resume_id)
    {
        this.resume_id = resume_id;
    }

    @Override
    public String toString()
    {
        // Unset fields show as the text null, since string concatenation turns null references
        // into that word.
        return "ClassPojo [res_thumb = "+res_thumb+", career_type = "+career_type+", resume_id = "+resume_id+"]";
    }
}
