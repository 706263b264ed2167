/*
 * Holds a command outcome as an int result code with a success message and an error message, and
 * prints all three in a labelled CommandResult{...} form with both messages single-quoted.
 */
package com.velbeno.kuaishou.addfp.android.command;

public class e {
    public int a_4;
    public String b;
    public String c;
    
    public e(int a_4, String b, String c) {
        this.a_4 = a_4;
        this.b = b;
        this.c = c;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CommandResult{");
        sb.append("result=").append(this.a_4);
        sb.append(", successMsg='").append(this.b).append('\'');
        sb.append(", errorMsg='").append(this.c).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
