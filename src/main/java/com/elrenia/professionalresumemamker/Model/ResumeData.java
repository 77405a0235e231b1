/*
 * Plain holder for a single resume string, whose toString wraps the value in a labelled bracket
 * form.
 */
package com.elrenia.professionalresumemamker.Model;

public class ResumeData {
    private String resume_string;

    public String getResume_string ()
    {
        return resume_string;
    }

    public void setResume_string (String resume_string)
    {
        this.resume_string = resume_string;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [resume_string = "+resume_string+"]";
    }
}
