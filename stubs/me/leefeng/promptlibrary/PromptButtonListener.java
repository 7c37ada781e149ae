// Stand-in for promptlibrary (me.leefeng.promptlibrary.PromptButtonListener): the click callback of a PromptButton.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
