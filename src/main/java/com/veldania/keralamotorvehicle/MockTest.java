/*
 * Runs a five-question practice test on road rules, one question at a time. QUESTIONS and ANSWERS
 * run in parallel by row. showQuestion fills the question and the radio buttons for the current
 * row. next, wired to the button, scores the checked choice and advances current. At the end it
 * hides the choices and the button and shows the score out of the question count.
 */
package com.veldania.keralamotorvehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Practice test on road rules: fixed questions, three choices each, the score at the end.
 */
public class MockTest extends Fragment {
    // Each row is the question followed by its three choices.
    private static final String[][] QUESTIONS = {
            {"What does a red traffic light mean?", "Slow down", "Stop", "Go ahead carefully"},
            {"On which side of the road must you drive in India?", "Left", "Right", "Either side"},
            {"Who must wear a helmet on a two-wheeler?", "Only the rider", "Only the pillion", "Both rider and pillion"},
            {"A triangular road sign is a", "Cautionary sign", "Mandatory sign", "Informatory sign"},
            {"Overtaking is allowed from the", "Left", "Right", "Either side"}
    };
    // Index of the right choice for each question.
    private static final int[] ANSWERS = {1, 0, 2, 0, 1};
    TextView tvQuestion, tvResult;
    RadioGroup rgChoices;
    Button btnNext;
    /**
     * current indexes both arrays and score counts right answers; both start at zero and live only
     * in this fragment instance.
     */
    int current;
    int score;

    public MockTest() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewTest = inflater.inflate(R.layout.fragment_mock_test, container, false);
        tvQuestion = viewTest.findViewById(R.id.question);
        tvResult = viewTest.findViewById(R.id.result);
        rgChoices = viewTest.findViewById(R.id.choices);
        btnNext = viewTest.findViewById(R.id.next);
        btnNext.setOnClickListener(v -> next());
        showQuestion();
        return viewTest;
    }

    private void showQuestion() {
        tvQuestion.setText((current + 1) + ". " + QUESTIONS[current][0]);
        // The first three children of the group must be RadioButtons in choice order, since column
        // i+1 goes to child i.
        for (int i = 0; i < 3; i++) {
            ((RadioButton) rgChoices.getChildAt(i)).setText(QUESTIONS[current][i + 1]);
        }
        // Clearing the check stops the previous answer from being carried over and accepted for
        // the new question.
        rgChoices.clearCheck();
    }

    /**
     * Counts the chosen answer and moves on; after the last question only the score stays shown.
     */
    private void next() {
        int checkedId = rgChoices.getCheckedRadioButtonId();
        if (checkedId == -1) {
            Toast.makeText(getActivity(), "Please choose an answer", Toast.LENGTH_SHORT).show();
            return;
        }
        // The checked button's position among the group's children is the choice index. Picking
        // the third button on question 3 gives 2, which matches ANSWERS and scores.
        if (rgChoices.indexOfChild(rgChoices.findViewById(checkedId)) == ANSWERS[current]) {
            score++;
        }
        current++;
        // After the fifth answer current is 5, equal to QUESTIONS.length, so the result branch
        // runs instead of indexing past the arrays.
        if (current < QUESTIONS.length) {
            showQuestion();
        } else {
            rgChoices.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            tvResult.setText("Score: " + score + " / " + QUESTIONS.length);
        }
    }
}
