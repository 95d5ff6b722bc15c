package com.dorranor.listener;

/**
 * description: 判断最后一行和最后一个的
 */
public interface PageDecorationLastJudge {
    //判断是否是否是最后一行
    boolean isLastRow(int childPosition);
    //判断是否是最后一列
    boolean isLastColumn(int childPosition);
    //判断是否是最后一个
    boolean isPageLast(int childPosition);
}
